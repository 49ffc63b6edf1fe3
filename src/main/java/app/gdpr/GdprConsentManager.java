package app.gdpr;

import android.app.Activity;
import android.util.Log;

import ra.b_2;
import ra.c_2;
import ra.d_2;
import ra.e_2;
import ra.f_2;

public class GdprConsentManager {

    private c_2 consentInformation;

    b_2 consentForm;
    Activity activity;

    public GdprConsentManager(Activity activity){
        this.activity = activity;
    }

    /**
     * Any dismissal, with or without an error, loads the form again.
     */
    private void onFormDismissed(Activity activity, e_2 formError) {
        loadConsentForm(activity);
    }

    private void onConsentFormLoaded(Activity activity, b_2 form) {
        consentForm = form;
        // the form is shown only for consent status 2
        if (consentInformation.c() == 2) {
            consentForm.a(
                    activity,
                    formError -> {
                        onFormDismissed(activity, formError);
                    });
        }
    }

    private static void onFormError(e_2 formError) { }

    /**
     * Runs only after a successful info update, so consentInformation is set here.
     */
    private void onConsentInfoUpdated() {

        if(consentInformation.a()) {
            loadConsentForm(activity);
        }
    }

    private static void onInfoUpdateError(e_2 formError) { }


    /**
     * Needs requestConsent to have run first, since the loaded callback reads consentInformation.
     */
    public void loadConsentForm(Activity activity){
        f_2.b(
                activity,
                (form) -> this.onConsentFormLoaded(activity, form),
                (formError) -> GdprConsentManager.onFormError(formError));
    }

    /**
     * Builds default parameters, then asks for the consent info; the form load follows only from
     * the success callback.
     */
    public void requestConsent(){
        d_2 params = new d_2.a_2().a();

        consentInformation = f_2.a(activity);
        consentInformation.b(
                activity,
                params,
                this::onConsentInfoUpdated,
                GdprConsentManager::onInfoUpdateError);

        Log.d("GDPR","AdMob GDPR is selected");
    }
}
