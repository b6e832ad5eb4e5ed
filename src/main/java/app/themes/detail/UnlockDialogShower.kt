/*
 * Each click creates a new download-mode unlock dialog and shows it. The activity keeps that
 * newest dialog and drops its link to any earlier one.
 */
package app.themes.detail

import android.view.View
import com.bralerix.ui.themes.detail.UnlockDialogFragment
import com.bralerix.ui.themes.detail.style2.ThemeDetailStyle2Activity

class UnlockDialogShower(private val activity: ThemeDetailStyle2Activity) : (View) -> Unit{
    override fun invoke(v: View) {
        val host = activity
        activity.downloadDialog = UnlockDialogFragment.newDownloadInstance().apply {
           show(host.supportFragmentManager, "UnlockDialog")
        }
    }
}
