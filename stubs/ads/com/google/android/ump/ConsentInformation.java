/* Stand-in for Google's User Messaging Platform (consent SDK, not served): consent needs no form. */
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
    public static final int CONSENT_STATUS_NOT_REQUIRED = 1;
    public static final int CONSENT_STATUS_REQUIRED = 2;
    /**
     * Starts at 0, UMP's unknown status, before any update.
     */
    private int consentStatus;

    /** The update always succeeds: no consent form is required here. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        consentStatus = CONSENT_STATUS_NOT_REQUIRED;
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public boolean isConsentFormAvailable() {return false;}

    public int getConsentStatus() {return consentStatus;}

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
