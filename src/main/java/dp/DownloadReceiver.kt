package dp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bralerix.service.DownloadService
import java.io.File

/**
 * Hands the DownloadService broadcasts of [request]'s URL to its callback; unregisters itself once
 * the download ends.
 */
class DownloadReceiver(private val request: DownloadRequest) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.getStringExtra("url") != request.url) return
        val callback = request.callback
        when (intent.getIntExtra("state", DownloadService.STATE_FAILED)) {
            DownloadService.STATE_PROGRESS -> callback?.onProgress(intent.getIntExtra("progress", 0))
            DownloadService.STATE_DONE -> {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
                callback?.onDownloaded(File(request.localPath ?: return))
            }
            else -> {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
                callback?.onFailed()
            }
        }
    }
}
