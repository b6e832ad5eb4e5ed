package com.bralerix.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.downloader.DownloadTaskManager
import java.io.File

/**
 * Downloads the extra "url" into the file "localPath" on a worker thread and tells the app how it
 * goes by the local broadcast [ACTION]: "url", "progress" (0..100) and "state" ([STATE_PROGRESS],
 * [STATE_DONE] or [STATE_FAILED]).
 */
class DownloadService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val url = intent?.getStringExtra("url")
        val localPath = intent?.getStringExtra("localPath")
        if (url.isNullOrEmpty() || localPath.isNullOrEmpty()) {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        Thread {
            val done = DownloadTaskManager.download(url, File(localPath)) { progress ->
                send(url, STATE_PROGRESS, progress)
            }
            send(url, if (done) STATE_DONE else STATE_FAILED, if (done) 100 else 0)
            stopSelf(startId)
        }.start()
        return START_NOT_STICKY
    }

    private fun send(url: String, state: Int, progress: Int) {
        val intent = Intent(ACTION).putExtra("url", url).putExtra("state", state).putExtra("progress", progress)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    companion object {
        const val ACTION = "DownloadServiceAction"
        const val STATE_PROGRESS = 0
        const val STATE_DONE = 1
        const val STATE_FAILED = 2
    }
}
