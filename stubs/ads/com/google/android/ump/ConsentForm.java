/* Stand-in for Google's User Messaging Platform (consent SDK, not served): consent needs no form. */
package com.google.android.ump;

import android.app.Activity;

public class ConsentForm {
    /** Nothing to show: the form is dismissed at once. */
    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
