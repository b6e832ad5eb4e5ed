/*
 * Decodes the picked image on the IO dispatcher and sends it to bitmapLiveData as a one-time event
 * from the caller's context; a failed decode sends nothing.
 */
package puzzle.wallpaper2

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util2.ConsumableEvent

suspend fun PuzzleWallpaperViewModel.loadCropImageCoroutine(context: Context, uri: Uri) {
    val bitmap = withContext(Dispatchers.IO) { context.loadCropBitmapCoroutine(uri) } ?: return
    bitmapLiveData.value = ConsumableEvent(bitmap)
}
