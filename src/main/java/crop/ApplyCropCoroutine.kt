/*
 * Writes the cropped bitmap to storage on the IO dispatcher, then posts the resulting uri,
 * possibly null, to the view model.
 */
package crop

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun applyCrop(viewModel: ImageCropViewModel, context: Context, bitmap: Bitmap) {
    val uri = withContext(Dispatchers.IO) {
        saveBitmap(context, bitmap)
    }

    viewModel.mutableUri.value = uri
}
