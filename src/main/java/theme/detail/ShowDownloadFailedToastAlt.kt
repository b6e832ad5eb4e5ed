/*
 * Shows a long download_failed toast on every invocation, whatever the Boolean argument holds.
 */
package theme.detail

import android.widget.Toast
import com.ikeyboard.theme.pink.rgb.heart.R

class ShowDownloadFailedToastAlt(private val context: ThemeUnlockDialogFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        // requireActivity throws if the fragment is detached.
        Toast.makeText(context.requireActivity(), R.string.download_failed, Toast.LENGTH_LONG).show()
    }
}
