/*
 * Sets a downloaded image as the device wallpaper after center-cropping it to the screen's aspect
 * ratio. applyWallpaper calls cropToScreen, which reads the orientation-corrected size through
 * getImageSize and crops only when the ratios differ by 0.1 or more. saveWallpaperFile writes the
 * crop, and the resulting file is streamed to WallpaperManager for the system screen, the lock
 * screen or both. Cropping errors fall back to the uncropped file, and any exception while
 * applying returns false.
 */
package app.wallpaper.download

import androidx.exifinterface.media.ExifInterface
import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Size
import app.util2.DisplayUtils
import app.util2.ImageTypeUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

object WallpaperUtils {

    private fun getImageSize(path: String): Size {
        val options = BitmapFactory.Options()
        // Only the bounds are decoded, so no pixel memory is allocated; outWidth and outHeight
        // still get filled in.
        options.inJustDecodeBounds = true

        BitmapFactory.decodeFile(path, options)
        val width = options.outWidth
        val height = options.outHeight

        // Any read error falls back to ORIENTATION_NORMAL, which keeps width and height as decoded.
        val orientation = try {
            val exifInterface = ExifInterface(path)
            exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        } catch (e: IOException) {
            e.printStackTrace()
            ExifInterface.ORIENTATION_NORMAL
        }

        // Rotations of 90 or 270 degrees swap the dimensions, so a 4000x3000 file tagged ROTATE_90
        // reports 3000x4000.
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90,
            ExifInterface.ORIENTATION_ROTATE_270 -> Size(height, width)
            else -> Size(width, height)
        }
    }

    private fun saveWallpaperFile(context: Context, file: File, bitmap: Bitmap): File {
        var fileExtension: String? = ""
        var fis: FileInputStream? = null

        // The extension is detected from the first three bytes of the source file
        try {
            fis = FileInputStream(file.path)
            val b = ByteArray(3)
            fis.read(b, 0, b.size)
            val fileHead = ImageTypeUtils.toHexString(b).uppercase(Locale.ENGLISH)
            fileExtension = ImageTypeUtils.HEADER_TO_EXTENSION[fileHead]
        } catch (e: IOException) {
            e.printStackTrace()
            fileExtension = ""
        } finally {
            try {
                fis?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        fileExtension = fileExtension.orEmpty()

        // An empty extension is contained in any string, so it keeps the bare name; otherwise jpg,
        // for example, gives def_wallpaper.jpg.
        val fileName = "def_wallpaper".let {
            if (!it.contains(fileExtension)) {
                "$it.$fileExtension"
            } else {
                it
            }
        }

        // An empty extension also matches here and selects PNG; only extensions that do not appear
        // inside the string png select JPEG.
        val compressFormat = if ("png".contains(fileExtension)) {
            Bitmap.CompressFormat.PNG
        } else {
            Bitmap.CompressFormat.JPEG
        }
        val wallpaper = File(context.filesDir, fileName)
        // The file name is fixed, so each call overwrites the previously saved wallpaper in
        // filesDir.
        FileOutputStream(wallpaper).use { bitmap.compress(compressFormat, 100, it) }
        return wallpaper
    }

    internal fun applyWallpaper(context: Context, file: File, which: Int?): Boolean {
        return try {
            val wallpaperFile: File = cropToScreen(context, file)
            val wallpaperManager = WallpaperManager.getInstance(context.applicationContext)
            FileInputStream(wallpaperFile).use { inputStream ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && which != null) {
                when (which) {
                    WallpaperManager.FLAG_SYSTEM -> wallpaperManager.setStream(inputStream, null, true, WallpaperManager.FLAG_SYSTEM)
                    WallpaperManager.FLAG_LOCK -> wallpaperManager.setStream(inputStream, null, true, WallpaperManager.FLAG_LOCK)
                    else -> {
                        wallpaperManager.setStream(inputStream, null, true, WallpaperManager.FLAG_SYSTEM)
                        // The first setStream consumes inputStream, so a fresh stream on the same
                        // file is opened for the lock screen.
                        FileInputStream(wallpaperFile).use { wallpaperManager.setStream(it, null, true, WallpaperManager.FLAG_LOCK) }
                    }
                }
            } else {
                wallpaperManager.setStream(inputStream)
            }
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    private fun cropToScreen(context: Context, file: File): File {
        var wallpaper = file
        try {
            val pathname = file.absolutePath
            val size = getImageSize(pathname)
            val realW_f_h = size.width.toFloat() / size.height
            // The screen ratio, width over height, is computed once and cached in
            // DisplayUtils.density.
            if (DisplayUtils.density == 0f) {
                DisplayUtils.density = DisplayUtils.screenWidth.toFloat() / DisplayUtils.getScreenHeight(context)
            }
            val w_f_h = DisplayUtils.density
            val offset = Math.abs(1 - w_f_h / realW_f_h)
            if (offset < 0.1) {
                return wallpaper
            }

            val x: Int
            val y: Int
            val cropWidth: Int
            val cropHeight: Int
            // Example: a 1000x1000 image on a screen with ratio 0.5 gives offset 0.5. The image is
            // relatively wider, so the crop keeps height 1000, takes width 500 and starts at x
            // 250.
            if (realW_f_h > w_f_h) {
                cropHeight = size.height
                cropWidth = (cropHeight * w_f_h).toInt()
                x = (size.width - cropWidth) / 2
                y = 0
            } else {
                cropWidth = size.width
                cropHeight = (cropWidth / w_f_h).toInt()
                x = 0
                y = (size.height - cropHeight) / 2
            }

            val newBitmap = Bitmap.createBitmap(
                BitmapFactory.decodeFile(pathname), x, y, cropWidth, cropHeight
            )

            // saveWallpaperFile reads the header of the original file, not the crop, to choose the
            // output format.
            wallpaper = saveWallpaperFile(context, file, newBitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return wallpaper
    }
}
