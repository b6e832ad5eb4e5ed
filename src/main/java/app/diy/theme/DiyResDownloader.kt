/*
 * Downloads a URL into a local file and reports success as a Boolean instead of throwing. It
 * checks for an active connection on the caller's thread. It then makes a blocking OkHttp call on
 * Dispatchers.IO, using one client shared across calls.
 */
package app.diy.theme

import android.net.ConnectivityManager
import app.ad.FileChecks
import appcontext.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.closeQuietly
import signing.applyDevFlag
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

object DiyResDownloader {

    /**
     * Created on the first download and reused afterwards. The connect, read and write timeouts
     * are 45, 50 and 60 seconds.
     */
    private val clientProvider = lazy {
        val b = OkHttpClient.Builder()
        b.connectTimeout(45000, TimeUnit.MILLISECONDS)
        b.readTimeout(50000, TimeUnit.MILLISECONDS)
        b.writeTimeout(60000, TimeUnit.MILLISECONDS)
        b.applyDevFlag()
        b.build()
    }

    suspend fun downloadFile(url: String, saveFile: File): Boolean {
        if (url.isEmpty()) return false
        // Runs before the connectivity check, so the file is prepared even when the download is
        // then skipped for lack of network.
        FileChecks.prepareFile(saveFile)
        val context = AppContextHolder.getInstance().getContext()
        val connectMgr = context.getSystemService("connectivity") as ConnectivityManager
        val cm = connectMgr
        // A lookup that throws counts the same as having no network.
        val networkInfo = try {
            cm.getActiveNetworkInfo()
        } catch (e: Exception) {
            null
        }
        if (networkInfo == null || !networkInfo.isConnected()) {
            return false
        }
        return withContext(Dispatchers.IO) {
            try {
                val request = Request.Builder().url(url).get().build()
                // execute blocks, which is why the call sits inside withContext(Dispatchers.IO).
                val response: Response = clientProvider.value.newCall(request).execute()
                if (!response.isSuccessful) {
                    response.close()
                    return@withContext false
                }
                val body: ResponseBody = response.body ?: return@withContext false
                val input = body.byteStream()
                val output = FileOutputStream(saveFile)
                try {
                    // use closes the body stream after copying, even when copyTo throws.
                    input.use {
                        it.copyTo(output, DEFAULT_BUFFER_SIZE)
                    }
                    // the output stream is closed whether or not the copy succeeds
                    output.flush()
                } finally {
                    output.closeQuietly()
                }
                true
            } catch (e: Throwable) {
                e.printStackTrace()
                false
            }
        }
    }
}
