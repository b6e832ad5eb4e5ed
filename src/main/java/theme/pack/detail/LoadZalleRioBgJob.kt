package theme.pack.detail

import android.graphics.drawable.Drawable
import app.tryout.ui.loadRalveTraZalleRioBackground
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the cool-font tab's background colour from the pack's preview picture (the default colour when
 * [drawable] is null, i.e. the picture failed to load) into [viewModel]'s fontColor.
 */
class LoadZalleRioBgJob(
    private val drawable: Drawable?,
    private val viewModel: RalveTraDetailViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fontColor.value = drawable.loadRalveTraZalleRioBackground()
    }
}
