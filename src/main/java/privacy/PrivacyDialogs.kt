package privacy

import android.app.Activity
import config.AppConfig

/** Closing the app's privacy dialog: an agreement is stored, then the dialog's dismiss callback runs. */
object PrivacyDialogs {

    /** Runs once the privacy dialog is gone. */
    interface Callback {
        fun showActivatePopup()
    }

    @JvmStatic
    fun dismissDialog(activity: Activity) {
        if (AppConfig.privacyAgreed) ConsentStorage.persist(activity)
        val dialog = ConsentStorage.dialog ?: return
        ConsentStorage.dialog = null
        if (dialog.isShowing && !activity.isFinishing) dialog.dismiss()
    }
}
