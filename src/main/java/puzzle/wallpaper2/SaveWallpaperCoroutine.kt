package puzzle.wallpaper2

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.tasks.PageStatusUtils
import app.util2.ConsumableEvent

/**
 * Writes the bitmap to a file on the Default dispatcher and posts progress 100. It then publishes
 * the file uri, or a one-time error event when the write returned null.
 */
suspend fun PuzzleWallpaperViewModel.saveWallpaperCoroutine(bitmap: Bitmap) {
    val uri = withContext(Dispatchers.Default) { bitmap.saveWallpaperToFileCoroutine() }
    PageStatusUtils.postValue(100, progressLiveData)
    if (uri == null) {
        errorLiveData.value = ConsumableEvent(true)
    } else {
        uriLiveData.value = uri
    }
}
