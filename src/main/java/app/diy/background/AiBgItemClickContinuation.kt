/*
 * Downloads the image at uriString with the view model's saver and stores the local URI on the AI
 * item. It then posts a BgAiSaveResult and clears the busy flag.
 */
package app.diy.background

import android.app.Application
import app.diy.bgai.BgAiSaveResult
import com.quaberia.diy.theme.ai.data.DiyBgAiItem

class AiBgItemClickContinuation(
    private val viewModel: BackgroundViewModel,
    private val uriString: String,
    private val item: DiyBgAiItem,
    private val fromAiEdit: Boolean
) {

    suspend operator fun invoke() {
        val uri = viewModel.saver.download(
            viewModel.getApplication<Application>(),
            uriString
        )
        // A failed download leaves targetUri null, but the result is still posted and isBusy is
        // still cleared.
        item.targetUri = uri?.toString()
        viewModel.aiSaveResult.value = BgAiSaveResult(item, fromAiEdit)
        viewModel.isBusy = false
    }

}
