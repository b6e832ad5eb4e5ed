package app.settings

import android.util.Log
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/** Closing of the consent SDK's privacy-options form opened from the settings: a failure is logged. */
object PrivacyFormCallback : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(error: FormError?) {
        if (error != null) Log.w("AppSettings", "privacy options form: ${error.errorCode} ${error.message}")
    }
}
