package com.bralerix.service

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ad.FileChecks
import app.downloader.DownloadTaskManager
import app.ui.util.unzipFile
import appcontext.AppContextHolder
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * Downloads a theme pack (a zip of res/colors.xml, res/drawable/... and assets/keyboard.conf), unpacks it
 * into the app's files and lists it in "pack_theme_list_json", where the theme list loads it from.
 * Progress and the result go out as local broadcasts carrying the zip's "url": PACK_THEME_DOWNLOAD_PROGRESS_CHANGED
 * ("progress") and PACK_THEME_DOWNLOAD_STATUS_CHANGED ("status" [STATUS_STARTED], [STATUS_DONE] or
 * [STATUS_FAILED] with "show_tip").
 */
object PackRenvaTroService {

    const val ACTION_PROGRESS = "com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED"
    const val ACTION_STATUS = "com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED"
    const val STATUS_DONE = 1
    const val STATUS_STARTED = 2
    const val STATUS_FAILED = 3
    const val PACK_LIST = "pack_theme_list_json"

    /** Starts the download of the pack [pkgName] of [zipUrl] unless it is running already. */
    fun start(context: Context, name: String, zipUrl: String, pkgName: String) {
        if (DownloadTaskManager.findTask(zipUrl) != null) return
        val appContext = context.applicationContext
        DownloadTaskManager.add(pkgName)
        sendStatus(appContext, zipUrl, STATUS_STARTED, false)
        AppContextHolder.getExecutor().execute {
            val ok = install(appContext, name, zipUrl, pkgName)
            sendStatus(appContext, zipUrl, if (ok) STATUS_DONE else STATUS_FAILED, !ok)
        }
    }

    private fun install(context: Context, name: String, zipUrl: String, pkgName: String): Boolean {
        val zip = File(context.cacheDir, "pack_theme/$pkgName.zip")
        val loaded = DownloadTaskManager.download(zipUrl, zip) { progress ->
            LocalBroadcastManager.getInstance(context)
                .sendBroadcast(Intent(ACTION_PROGRESS).putExtra("url", zipUrl).putExtra("progress", progress))
        }
        if (!loaded) return false
        val dir = File(context.filesDir, "pack_theme/$pkgName")
        try {
            dir.deleteRecursively()
            unzipFile(zip, dir.path)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            zip.delete()
        }
        if (!File(dir, "res/colors.xml").isFile) return false
        val packs = JSONArray()
        val old = FileChecks.readString(context, PACK_LIST)
        if (!old.isNullOrEmpty()) {
            val list = JSONArray(old)
            for (i in 0 until list.length()) {
                val pack = list.optJSONObject(i) ?: continue
                if (pack.optString("package_name") != pkgName) packs.put(pack)
            }
        }
        packs.put(JSONObject().put("name", name).put("pack_path", dir.path).put("package_name", pkgName))
        FileChecks.writeString(context, PACK_LIST, packs.toString())
        DownloadTaskManager.remove(pkgName)
        return true
    }

    private fun sendStatus(context: Context, url: String, status: Int, showTip: Boolean) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(
            Intent(ACTION_STATUS).putExtra("url", url).putExtra("status", status).putExtra("show_tip", showTip)
        )
    }
}
