/*
 * Sends taps on preview items in the dialog-style detail activity to the letter screen. Both tap
 * paths read the view model's resource first. They stop if that resource is null or if
 * ActivityLauncher.isAlive rejects the activity. Otherwise they build an intent, start it, and
 * pass the same intent to viewModel.logLetterClick. The ZalleRio-item path fills the extras itself
 * and uses "cool_font" when source is null. The letter path uses
 * ZalleRioLetterActivity.createIntent with a trailing true. Action taps do nothing here.
 */
package app.lanberen

import app.util3.ActivityLauncher
import android.content.Intent
import com.bralerix.zallerio.ZalleRioDetailDialogActivity
import com.bralerix.zallerio.ZalleRioLetterActivity
import zallerio.preview.ZalleRioPreviewZalleRio as ZalleRioItem
import zallerio.preview.ItemListener
import zallerio.preview.ZalleRioPreviewLetter as LetterItem
import app.ui.state.ItemStatus

class ZalleRioDetailDialogListener(private val activity: ZalleRioDetailDialogActivity) :
    ItemListener {

    override fun onZalleRioClick(item: ZalleRioItem?) {
        item?.let { zalleRio ->
            activity.apply {
                val resource = viewModel.resource
                resource?.let {
                    // This return is a non-local return out of the inline let and apply blocks, so
                    // it leaves onZalleRioClick entirely and nothing is started or logged.
                    if (!ActivityLauncher.isAlive(this)) {
                        return
                    }

                    val intent = Intent(this, ZalleRioLetterActivity::class.java)
                    intent.putExtra("key_resource", it)
                    intent.putExtra("key_letter", zalleRio.text)
                    intent.putExtra("key_source", source ?: "cool_font")
                    intent.putExtra("is_dialog_style", true)
                    intent.putExtra("is_zallerio_preview", true)
                    ActivityLauncher.start(this, intent)
                    // Logging runs after the start and gets the same intent, so the logged extras
                    // match the launched ones.
                    viewModel.logLetterClick(intent)
                }
            }
        }
    }

    override fun onLetterClick(item: LetterItem?) {
        item?.let { letter ->
            activity.apply {
                val resource = viewModel.resource
                resource?.let {
                    // As in onZalleRioClick, this returns from onLetterClick as a whole, not just
                    // from the lambda.
                    if (!ActivityLauncher.isAlive(this)) {
                        return
                    }
                    val intent = ZalleRioLetterActivity.createIntent(
                        this,
                        it,
                        source,
                        letter.text,
                        true
                    )
                    ActivityLauncher.start(this, intent)
                    viewModel.logLetterClick(intent)
                }
            }
        }
    }

    /**
     * Action taps have no effect in the dialog variant.
     */
    override fun onActionClick(status: ItemStatus) {

    }
}
