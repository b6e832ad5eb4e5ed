/*
 * Shows a long download_failed toast on every invocation; the Boolean is ignored, so true and
 * false both show it.
 */
package theme.detail

import android.widget.Toast
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ui.themes.detail.UnlockDialogFragment

class ShowDownloadFailedToast(private val context: UnlockDialogFragment) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        // requireActivity throws if the fragment is not attached to an activity.
        Toast.makeText(context.requireActivity(), R.string.download_failed, Toast.LENGTH_LONG).show()
    }
}
