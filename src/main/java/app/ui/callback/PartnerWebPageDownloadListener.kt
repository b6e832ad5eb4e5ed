/*
 * Handles downloads started by the partner web page by passing the URL to another app through a
 * view intent rather than downloading it in place.
 */
package app.ui.callback

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.DownloadListener
import com.android.billingclient.api.o0_2
import com.bralerix.ui.PartnerWebPageActivity

class PartnerWebPageDownloadListener(
    val activity: PartnerWebPageActivity
) : DownloadListener {

    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?,
                                 mimetype: String?, contentLength: Long) {
        val buildMessage = PartnerWebPageActivity.DownloadUrlMessage(url)
        // Logged only while debug logging is enabled
        if (o0_2.u) {
            Log.d("ThemeLog", buildMessage.invoke())
        }
        // NEW_TASK lets the receiving app open in its own task.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The intent starts only if an exported activity resolves it, so a URL that no app can
        // open is dropped instead of raising an exception.
        val resolveInfo = intent.resolveActivityInfo(activity.packageManager, 0)
        if (resolveInfo != null && resolveInfo.exported) {
            activity.startActivity(intent)
        }
    }
}
