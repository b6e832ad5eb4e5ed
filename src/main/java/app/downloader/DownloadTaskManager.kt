package app.downloader

import app.ad.PrefStore
import com.bralerix.request.ServerHosts
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * The theme-package downloads: the tasks running now, by URL, and the packages whose download was
 * started (the theme was unlocked) and is not finished, kept across starts.
 */
object DownloadTaskManager {

    private const val PREF_STARTED = "pref_pack_theme_download_started"

    /** A running download; [progress] goes from 0 to 100. */
    class DownloadTask(val url: String, val file: File) {
        @Volatile
        var progress = 0
    }

    private val tasks = ConcurrentHashMap<String, DownloadTask>()

    private val client by lazy { OkHttpClient.Builder().addInterceptor(ServerHosts).build() }

    /** The running download of [url], or null. */
    fun findTask(url: String?): DownloadTask? = url?.let { tasks[it] }

    /** Marks the package's download as started (its theme unlocked). */
    fun add(pkgName: String) {
        val started = startedPackages()
        if (started.add(pkgName)) PrefStore.putString(PREF_STARTED, started.joinToString(","))
    }

    /** The package's download was started and has not finished. */
    fun needsDownload(pkgName: String): Boolean = pkgName in startedPackages()

    /** Drops the package from the started downloads, once it is installed. */
    fun remove(pkgName: String) {
        val started = startedPackages()
        if (started.remove(pkgName)) PrefStore.putString(PREF_STARTED, started.joinToString(","))
    }

    private fun startedPackages(): MutableSet<String> =
        PrefStore.getString(PREF_STARTED).orEmpty().split(',').filter { it.isNotEmpty() }.toMutableSet()

    /**
     * Downloads [url] into [file] on the calling thread, reporting each whole percent to [onProgress].
     * Returns false when the download fails or one of [url] is already running.
     */
    fun download(url: String, file: File, onProgress: (Int) -> Unit): Boolean {
        val task = DownloadTask(url, file)
        if (tasks.putIfAbsent(url, task) != null) return false
        try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) return false
                file.parentFile?.mkdirs()
                val total = body.contentLength()
                var done = 0L
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8 * 1024)
                        while (true) {
                            val count = input.read(buffer)
                            if (count < 0) break
                            output.write(buffer, 0, count)
                            done += count
                            val percent = if (total > 0) (done * 100 / total).toInt() else 0
                            if (percent != task.progress) {
                                task.progress = percent
                                onProgress(percent)
                            }
                        }
                    }
                }
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            tasks.remove(url)
        }
    }
}
