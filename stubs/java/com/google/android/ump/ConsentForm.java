// Stand-in for UMP's ConsentForm (see UserMessagingPlatform): only the dismissal callback.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
