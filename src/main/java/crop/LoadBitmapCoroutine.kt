/*
 * Turns a content uri into a bitmap whose longer side is at most 1920 px, turned upright by its
 * EXIF orientation. The uri is opened twice: once for the EXIF read, then again for a bounds pass
 * and the sampled decode.
 */
package crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.exifinterface.media.ExifInterface
import java.io.IOException
import kotlin.math.max

suspend fun getBitmapFromUri(viewModel: ImageCropViewModel, uri: Uri, context: Context): Bitmap? {
    return try {
        var parcelFileDescriptor: ParcelFileDescriptor? = null
        try {
            // An open failure is only logged; without a descriptor the orientation stays 0, and
            // the second open decides the result.
            parcelFileDescriptor =
                context.contentResolver.openFileDescriptor(uri, "r")
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Rotation in degrees taken from the EXIF orientation tag
        var orientation = 0
        parcelFileDescriptor?.fileDescriptor?.let {
            try {
                val exifOrientation = ExifInterface(it)
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                // ORIENTATION_NORMAL and all other values leave the image unrotated.
                when (exifOrientation) {
                    ExifInterface.ORIENTATION_ROTATE_270 -> orientation = 270
                    ExifInterface.ORIENTATION_ROTATE_180 -> orientation = 180
                    ExifInterface.ORIENTATION_ROTATE_90 -> orientation = 90
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        parcelFileDescriptor?.close()

        // A fresh descriptor is opened, so decoding does not rely on a handle the EXIF reader has
        // already read from.
        var parcelFileDescriptor1: ParcelFileDescriptor? = null
        try {
            parcelFileDescriptor1 =
                context.contentResolver.openFileDescriptor(uri, "r")
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // No readable file means a null bitmap, returned without throwing.
        parcelFileDescriptor1 ?: return null
        val fileDescriptor = parcelFileDescriptor1.fileDescriptor
        val options = BitmapFactory.Options()
        var bitmap: Bitmap?
        options.inJustDecodeBounds = true
        // This bounds-only pass fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
        options.inSampleSize = 1
        // Raise the sample size until the longer side fits within 1920 px
        var maxSize: Int = max(options.outWidth, options.outHeight)
        // Example: longer side 4000 halves to 2000, then 1000, so inSampleSize ends at 4.
        while (maxSize > 1920) {
            maxSize /= 2
            options.inSampleSize *= 2
        }
        options.inJustDecodeBounds = false
        bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)

        parcelFileDescriptor1.close()
        // A 90 or 270 degree turn swaps the dimensions, so a 1920x1080 decode becomes 1080x1920; a
        // null decode makes !! throw into the outer catch.
        if (orientation != 0) {
            val matrix = Matrix()
            matrix.postRotate(orientation.toFloat())
            bitmap = Bitmap.createBitmap(bitmap!!, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
        bitmap
    } catch (e: Throwable) {
        e.printStackTrace()
        null
    }
}
