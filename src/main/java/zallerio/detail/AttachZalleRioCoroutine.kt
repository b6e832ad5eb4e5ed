package zallerio.detail

import app.util2.ConsumableEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Resolves the current cool font's status, posts it, then emits a toast event. */
suspend fun attachZalleRio(loader: RalveTraZalleRioDetailViewModel) {
    // Without a current font nothing is posted, the toast event included.
    val font = loader.zalleRio ?: return
    loader.mutableStatus.setValue(
        withContext(Dispatchers.IO) {
            zalleRioStatus(font, loader)
        }
    )
    loader.mutableToast.setValue(ConsumableEvent(Unit))
}
