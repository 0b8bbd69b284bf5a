// Stand-in for UMP's consent form (com.google.android.ump.ConsentForm), because the User Messaging
// Platform is not served by Maven Central. No form is ever required here; the app only needs its
// dismissal listener.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
