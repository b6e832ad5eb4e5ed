/*
 * Keeps the auto wallpaper change state in one process-wide object: the user setting loaded from
 * auto_change.json in the app files directory, the current wallpaper index, and listeners told
 * about changes. attach loads that file on the IO dispatcher and, when asked, arms an RTC alarm
 * that broadcasts ACTION_UPDATE to this package. refresh can advance the index and then notifies
 * listeners on the main thread. scheduleNextChange and advanceWallpaperIndex return early while
 * userSetting is null, so the setting must be loaded first.
 */
package app.selledor.local

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import appcontext.AppContextHolder
import com.android.billingclient.api.l0_2
import com.bralerix.selledor.data.SelleDorSetting
import com.bralerix.selledor.data.SelleDorSpecificTimeItem
import com.bralerix.selledor.data.SelleDorUserSetting
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.json.GsonHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AutoChangeSettings {

    var userSetting: SelleDorUserSetting? = null

    val listeners = ArrayList<ChangeListener>()

    fun addChangeListener(changeListener: ChangeListener) {
        // Removing equal entries before adding keeps each listener registered once and moves a
        // re-added one to the end of the notify order.
        listeners.removeAll { listener -> listener == changeListener }
        listeners.add(changeListener)
    }

    fun notifyChangeListeners() {
        listeners.forEach { it.onChanged() }
    }

    /**
     * Volatile so that a write from one thread is visible to readers on other threads.
     */
    @Volatile
    var wallpaperIndex = 0

    @JvmStatic
    fun wallpaperDataFile(): File {
        return File(AppContextHolder.getInstance().getContext().filesDir, "auto_change.json")
    }

    // Seconds from currentTime until the next occurrence of the item's HH:mm time of day.
    fun secondsFromEpoch(sp: SelleDorSpecificTimeItem?, currentTime: Long): Int {
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        val calendar = Calendar.getInstance()
        // sp must be non-null and its name must parse as HH:mm, or this throws; only the hour and
        // minute of the parsed value are used.
        calendar.time = sdf.parse(sp!!.name)
        val secondsSinceEpoch = calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 + calendar.get(
            Calendar.MINUTE
        ) * 60
        val currentCal = Calendar.getInstance()
        // currentTime is in epoch milliseconds and is split into hour, minute and second in the
        // default time zone.
        currentCal.timeInMillis = currentTime
        val currentSeconds =
            (currentCal.get(Calendar.HOUR_OF_DAY) * 60 * 60).toLong() + (currentCal.get(Calendar.MINUTE) * 60).toLong() + currentCal.get(
                Calendar.SECOND
            ).toLong()
        // For an item at 08:00 (28800 s) and a current time of 09:30:00 (34200 s) this gives 86400
        // - 34200 + 28800 = 81000 s; an exact match waits a full day instead of zero.
        if (currentSeconds >= secondsSinceEpoch) return 24 * 60 * 60 - currentSeconds.toInt() + secondsSinceEpoch
        // For an item at 08:00 and a current time of 07:59:30 (28770 s) this gives 28800 - 28770 =
        // 30 s.
        return secondsSinceEpoch - currentSeconds.toInt()
    }

    fun attach(refresh: Boolean = false) {
        GlobalScope.launch {
            val setting = getWallpaperData()
            // A null result from a missing, empty or unreadable file keeps the userSetting already
            // in memory.
            if (setting != null) {
                userSetting = setting
            }
            // A refresh arms the next change for the chosen interval or time of day.
            if (refresh) {
                scheduleNextChange()
            }
        }
    }

    /**
     * Sends the update action once the chosen interval has passed, or at the chosen time of day
     * when no interval is set; with "Never" for both nothing is armed.
     */
    fun scheduleNextChange() {
        val setting = userSetting?.setting ?: return
        val now = System.currentTimeMillis()
        // Interval items with a time of zero or less fall through to the time-of-day list, and the
        // item named DEFAULT_TIME_NAME never matches there. Both values are treated as seconds,
        // since they are multiplied by 1000 below.
        val seconds = SelleDorSetting.intervalTimeItems.firstOrNull { it.name == setting.intervalName }
            ?.time?.takeIf { it > 0 }
            ?: SelleDorSetting.specificTimeItems
                .firstOrNull { it.name == setting.specificName && it.name != SelleDorSetting.DEFAULT_TIME_NAME }
                ?.let { secondsFromEpoch(it, now).toLong() }
            ?: return
        val context = AppContextHolder.getInstance().getContext()
        val intent = Intent(ACTION_UPDATE).setPackage(context.packageName)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each call replaces
        // the alarm set before it rather than adding another.
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // An RTC alarm is set in wall-clock time and does not wake a sleeping device.
        alarmManager.set(AlarmManager.RTC, now + seconds * 1000, pendingIntent)
    }

    const val ACTION_UPDATE = "com.bralerix.selledor.action.update"

    /**
     * Every exception becomes null, so callers cannot tell a missing file from a corrupt one.
     */
    private suspend fun getWallpaperData(): SelleDorUserSetting? = withContext(Dispatchers.IO) {
        try {
            val file = wallpaperDataFile()
            if (!file.exists()) {
                return@withContext null
            }
            val json = file.readText()
            // An empty file is treated the same as a missing one.
            if (!json.isEmpty()) {
                GsonHolder.gson.fromJson(json, SelleDorUserSetting::class.java)
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    fun saveAutoWallpaperData(setting: SelleDorUserSetting?) {
        GlobalScope.launch {
            saveWallpaperData(setting)
        }
    }

    private suspend fun saveWallpaperData(data: SelleDorUserSetting?) = withContext(Dispatchers.IO) {
        try {
            val file = wallpaperDataFile()
            l0_2.c(file)
            val json = GsonHolder.gson.toJson(data)
            file.writeText(json)
            Log.d("AutoChangeSettings", "saveWallpaperData")
        } catch (e: Exception) {
            Log.e(
                "AutoChangeSettings",
                "saveWallpaperData failed ${e.message ?: e.javaClass.simpleName}"
            )
        }
    }

    fun refresh(advance: Boolean) {
        // The index advance and the listener callbacks both run on the main thread.
        MainScope().launch {
            if (advance) {
                advanceWallpaperIndex()
            }
            notifyChangeListeners()
        }
    }

    fun advanceWallpaperIndex() {
        val setting = userSetting ?: return
        val list = setting.wallContent?.list ?: return
        // The index wraps past the end, so with a list of 3 an index of 2 becomes 0. With no
        // setting or list it is left unchanged.
        wallpaperIndex++
        if (wallpaperIndex < 0 || wallpaperIndex >= list.size) {
            wallpaperIndex = 0
        }
    }

    interface ChangeListener {
        fun onChanged()
    }
}
