package dp

import android.content.BroadcastReceiver
import com.applovin.impl.DownloadCallback

/** One file handed to com.bralerix.service.DownloadService: where from, where to, and who hears of it. */
class DownloadRequest {
    var url: String? = null
    var localPath: String? = null
    var callback: DownloadCallback? = null
    lateinit var receiver: BroadcastReceiver
}
