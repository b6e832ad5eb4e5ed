package app.diy.background

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import app.ad.FileChecks
import com.bumptech.glide.Glide
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DiySaveBackgroundTask {

    /**
     * E.g. "my  bg:1?" becomes "my__bg1", then "my_bg1". Slashes are removed too.
     */
    fun sanitizeFileName(inputName: String): String {
        // Loại bỏ hoặc thay thế các ký tự không hợp lệ
        var sanitizedName = inputName
            .replace("[<>:\"/\\\\|?*]".toRegex(), "") // Loại bỏ các ký tự đặc biệt
            .replace(" ", "_") // Thay dấu cách bằng dấu gạch dưới

        sanitizedName = sanitizedName.replace("_+".toRegex(), "_") // Thay thế nhiều dấu gạch dưới bằng một dấu

        // Spaces are already gone, so this only strips leading or trailing control characters.
        return sanitizedName.trim { it <= ' ' } // Loại bỏ khoảng trắng ở đầu và cuối
    }

    /**
     * Runs on IO. Every download overwrites the same temp file; null if the download or the copy
     * fails.
     */
    suspend fun download(context: Context, url: String): Uri? {
        return withContext(Dispatchers.IO) {
            val filePath: File? = runCatching {
                Glide.with(context)
                    .downloadOnly()
                    .skipMemoryCache(true)
                    .load(url)
                    .submit()
                    .get()
            }.onFailure { it.printStackTrace() }.getOrNull()
            if (filePath == null) return@withContext null
            try {
                val file =
                    File(context.filesDir, "/theme_creator_bg/temp_bg_preview.jpg")
                FileChecks.prepareFile(file)
                FileChecks.copyFile(filePath, file)
                Uri.fromFile(file)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    fun toUri(path: String): Uri? {
        return if (!TextUtils.isEmpty(path)) {
            if (!path.startsWith("file://")) {
                Uri.fromFile(File(path))
            } else {
                Uri.parse(path)
            }
        } else {
            null
        }
    }
}
