/*
 * Decodes a bitmap from a content uri through a read-only file descriptor. It returns null when
 * the uri cannot be opened, when decoding yields nothing or when any throwable is raised.
 */
package puzzle.wallpaper2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.ParcelFileDescriptor

/** 读取裁剪用的图片，失败时返回 null */
suspend fun Context.loadCropBitmapCoroutine(uri: Uri): Bitmap? {
    var pfd: ParcelFileDescriptor? = null
    return try {
        pfd = contentResolver.openFileDescriptor(uri, "r") ?: return null
        val opts = BitmapFactory.Options().apply { inTargetDensity = 0 }
        BitmapFactory.decodeFileDescriptor(pfd.fileDescriptor)
    } catch (e: Throwable) {
        e.printStackTrace()
        null
    } finally {
        // Closes the descriptor after success or failure; on the early null return pfd was never
        // assigned, so nothing is closed.
        pfd?.close()
    }
}
