/*
 * Decodes the image at a uri off the main thread; a bitmap goes to mutableBitmap, while a failed
 * decode signals mutableSaveStatus instead.
 */
package crop

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun decodeUriForBitmap(viewModel: ImageCropViewModel, context: Context, uri: Uri) {
    val bitmap = withContext(Dispatchers.IO) {
        getBitmapFromUri(viewModel, uri, context)
    }

    if (bitmap != null) viewModel.mutableBitmap.value = bitmap
    else viewModel.mutableSaveStatus.value = Unit
}
