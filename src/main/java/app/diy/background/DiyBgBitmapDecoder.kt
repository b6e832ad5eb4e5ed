/*
 * Turns an image URI into a Bitmap and can also pick a popup colour from it. Three sources are
 * tried in order: app assets, a plain file path, and the content resolver. Only the
 * content-resolver path retries with subsampling after an OutOfMemoryError.
 */
package app.diy.background

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.annotation.ColorInt
import androidx.palette.graphics.Palette
import app.ui.util.WorkTasks
import java.io.File
import kotlin.math.ceil

class DiyBgBitmapDecoder {

    /**
     * color is an ARGB int and is never null, even when bitmap is null.
     */
    data class ParseResult(val bitmap: Bitmap?, @ColorInt val color: Int)

    /**
     * The picture and the colour the key popup takes from it: its dominant colour when
     * [reverseColor], else white (the theme keeps its popup colour).
     */
    fun decodeBitmap(context: Context, imageUri: Uri, reverseColor: Boolean): ParseResult {
        val bitmap = decodeBitmap(context, imageUri)
        val color = if (reverseColor && bitmap != null) {
            // Palette falls back to white when it finds no dominant swatch.
            Palette.from(bitmap).generate().getDominantColor(Color.WHITE)
        } else Color.WHITE
        return ParseResult(bitmap, color)
    }

    fun decodeBitmap(context: Context, imageUri: Uri): Bitmap? {
        var bitmap: Bitmap?

        // Xử lý ảnh Asset
        if (imageUri.pathSegments[0] == "android_asset") {
            // Example: "/android_asset/bg/a.jpg" becomes "bg/a.jpg", which is relative to the
            // assets root.
            var str = imageUri.path
            var loadBitmap: Bitmap? = null
            if (str != null) {
                str = str.replace("/android_asset/", "")
                context.assets.open(str).use { inputStream ->
                    loadBitmap = BitmapFactory.decodeStream(inputStream)
                }
            }
            // null when the URI has no path or the stream cannot be decoded.
            return loadBitmap
        }

        // Xử lý ảnh File
        val file = File(imageUri.toString())
        // The File is built from the whole URI string, so this branch matches only when that
        // string is a bare path without a scheme.
        if (file.exists()) {
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            bitmap = BitmapFactory.decodeFile(imageUri.toString(), options)
            return bitmap
        }

        // Xử lý ảnh Content URI (có handle OOM rules)
        var fileDescriptor: ParcelFileDescriptor? = null
        try {
            val resolver = context.contentResolver
            fileDescriptor = resolver.openFileDescriptor(imageUri, "r")

            if (fileDescriptor != null) {
                val fd = fileDescriptor.fileDescriptor
                val opts = BitmapFactory.Options()
                try {
                    // The first try decodes at full size with default options.
                    bitmap = BitmapFactory.decodeFileDescriptor(fd)
                } catch (oom: OutOfMemoryError) {
                    WorkTasks.submitTask()
                    opts.inPreferredConfig = Bitmap.Config.ARGB_8888
                    opts.inJustDecodeBounds = true

                    // With inJustDecodeBounds set, only the size is read into outWidth and no
                    // pixels are allocated.
                    BitmapFactory.decodeFileDescriptor(fd, null, opts)

                    // Example: width 2000 gives ceil(3.79)=4, so the decoded width is 500. Width
                    // 400 gives 1, which is raised to the minimum of 2.
                    var scaleFactor = ceil(opts.outWidth / 528.0).toFloat()
                    if (scaleFactor < 2.0f) {
                        scaleFactor = 2.0f
                    }

                    opts.inJustDecodeBounds = false
                    opts.inSampleSize = scaleFactor.toInt()
                    bitmap = BitmapFactory.decodeFileDescriptor(fd, null, opts)
                }
                return bitmap
            }
        } finally {
            // Runs on every exit, including the return inside the try.
            fileDescriptor?.close()
        }
        // Reached when the resolver gives no descriptor.
        return null
    }
}
