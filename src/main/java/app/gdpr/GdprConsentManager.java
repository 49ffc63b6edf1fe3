/*
 * Runs the User Messaging Platform consent flow for the given activity: requestConsent refreshes
 * the consent information, a successful refresh loads the form when one is available, and the
 * loaded form is shown depending on consent status. Dismissing the form loads it again, so the
 * status check repeats after each dismissal. Errors at either step are ignored.
 */
package app.gdpr;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class GdprConsentManager {

    private ConsentInformation consentInformation;

    ConsentForm consentForm;
    Activity activity;

    public GdprConsentManager(Activity activity){
        this.activity = activity;
    }

    private void onFormDismissed(Activity activity, FormError formError) {
        loadConsentForm(activity);
    }

    private void onConsentFormLoaded(Activity activity, ConsentForm form) {
        consentForm = form;
        // the form is shown only for consent status 2
        if (consentInformation.getConsentStatus() == 2) {
            consentForm.show(
                    activity,
                    formError -> {
                        onFormDismissed(activity, formError);
                    });
        }
    }

    private static void onFormError(FormError formError) { }

    private void onConsentInfoUpdated() {

        if(consentInformation.isConsentFormAvailable()) {
            loadConsentForm(activity);
        }
    }

    private static void onInfoUpdateError(FormError formError) { }


    /**
     * Needs requestConsent to have run first, because the load callback reads consentInformation,
     * which only requestConsent assigns.
     */
    public void loadConsentForm(Activity activity){
        UserMessagingPlatform.loadConsentForm(
                activity,
                (form) -> this.onConsentFormLoaded(activity, form),
                (formError) -> GdprConsentManager.onFormError(formError));
    }

    public void requestConsent(){
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();

        consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                this::onConsentInfoUpdated,
                GdprConsentManager::onInfoUpdateError);

        // Logged as soon as the request is sent, before the asynchronous update reports back.
        Log.d("GDPR","AdMob GDPR is selected");
    }
}
