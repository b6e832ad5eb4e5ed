package tests.wallpapers

import tests.waitFor
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import app.selledor.local.AutoChangeSettings
import com.bralerix.data.model.wallpaper.State
import com.bralerix.selledor.data.SelleDorChildItem
import com.bralerix.selledor.data.SelleDorContent
import com.bralerix.selledor.data.SelleDorSetting
import com.bralerix.selledor.data.SelleDorUserSetting
import com.bralerix.selledor.service.AutoChangeWallpaperService
import com.zalrara.kikaguide.moduleBussiness.Lock
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tests.livewallpapers.WallpaperHost
import java.io.File

/** The auto-change wallpaper moves to the next picture when its timer fires. */
@RunWith(RobolectricTestRunner::class)
class AutoChangeWallpaperTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun png(name: String): String {
        val file = File(context.cacheDir, name)
        file.outputStream().use { Bitmap.createBitmap(54, 96, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    @Test
    fun timerMovesToTheNextPicture() {
        val pictures = listOf(png("a.png"), png("b.png"))
        AutoChangeSettings.userSetting = SelleDorUserSetting(
            SelleDorSetting(intervalName = "5 Minutes"),
            SelleDorContent("auto1", "Auto", pictures[0], pictures.map { SelleDorChildItem(it, Lock(0), State(0)) }.toMutableList())
        )
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT")
        WallpaperManager::class.java.getMethod("setWallpaperComponent", ComponentName::class.java)
            .invoke(WallpaperManager.getInstance(context), ComponentName(context, AutoChangeWallpaperService::class.java))

        val host = WallpaperHost(AutoChangeWallpaperService::class.java)
        host.setVisibility(true)
        val engine = AutoChangeSettings.listeners.single()
        val currentUrl = engine.javaClass.getDeclaredField("currentUrl").apply { isAccessible = true }
        waitFor { currentUrl.get(engine) == pictures[0] }
        assertEquals(pictures[0], currentUrl.get(engine))

        // The five-minute timer is armed; when it fires the next picture is drawn and remembered.
        val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as android.app.AlarmManager)
        waitFor { alarms.peekNextScheduledAlarm() != null }
        val alarm = alarms.peekNextScheduledAlarm()!!
        assertEquals(5 * 60 * 1000.0, (alarm.triggerAtTime - System.currentTimeMillis()).toDouble(), 2_000.0)
        alarm.operation!!.send() // the alarm may be re-armed (same intent) by the service meanwhile
        waitFor { currentUrl.get(engine) == pictures[1] }
        assertEquals(pictures[1], currentUrl.get(engine))
        assertEquals(1, AutoChangeSettings.wallpaperIndex)
        host.destroy()
    }
}
