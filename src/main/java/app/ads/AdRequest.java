package app.ads;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.Date;

import adclient.RequestData;
import adclient.RequestParams;

/**
 * A request for an ad, built with {@link AdRequest.Builder}.
 */
public class AdRequest {

    /**
     * The wrapped {@link RequestData} instance.
     */
    protected final RequestData request;

    /**
     * The builder's params are wrapped as they are; later builder changes still reach this
     * RequestData.
     */
    protected AdRequest(Builder builder) {
        request = new RequestData(builder.params, null);
    }

    /**
     * Get the {@link RequestData} instance for internal use.
     */
    public final RequestData getRequest() {
        return request;
    }

    /**
     * Collects the attributes of an {@link AdRequest}.
     */
    public static class Builder {

        /**
         * The {@link RequestParams} instance for internal use.
         */
        protected final RequestParams params = new RequestParams();

        /**
         * Every new builder starts with this test device id already added.
         */
        public Builder() {
            this.params.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        }

        /**
         * Adds a test device id.
         */
        public final Builder addTestDevice(String deviceId) {
            params.addTestDevice(deviceId);
            return this;
        }

        /**
         * Sets the birthday.
         */
        public final Builder setBirthday(Date date) {
            params.setBirthday(date);
            return this;
        }

        /**
         * Sets the gender.
         */
        public final Builder setGender(int gender) {
            params.setGender(gender);
            return this;
        }

        /**
         * Sets whether the request is tagged for child directed treatment.
         */
        public final Builder setTagForChildDirectedTreatment(boolean tagForChildDirectedTreatment) {
            params.setTagForChildDirectedTreatment(tagForChildDirectedTreatment);
            return this;
        }

        /**
         * Sets whether the request is tagged for users under the age of consent.
         */
        public final Builder setTagForUnderAge(boolean newValue) {
            this.params.setTagForUnderAge(newValue);
            return this;
        }

        /**
         * Adds a keyword.
         */
        public Builder setKeyword(String keyword) {
            // Each call adds another keyword; earlier ones are not replaced.
            params.addKeyword(keyword);
            return this;
        }

        /**
         * Adds extras for an adapter class.
         *
         * @param extrasClass The class of adapter.
         * @param extras      The extras {@link Bundle} to be added.
         * @return            This builder so that method calls can be chain together.
         */
        public Builder addNetworkExtras(Class extrasClass, Bundle extras) {
            params.addNetworkExtras(extrasClass, extras);
            // equals() on extrasClass means a null class throws here.
            if (extrasClass.equals(AdMobAdapter.class) &&
                extras.getBoolean("_emulatorLiveAds")) {
                params.removeTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            }
            return this;
        }

        /**
         * Constructs an {@code AdRequest} with the attributes specified.
         */
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
