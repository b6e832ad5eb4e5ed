package tests.themes

import tests.waitFor
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ad.FileChecks
import app.downloader.DownloadTaskManager
import app.theme2.ThemeManager
import app.wallpaper.repository.ThemeRepository
import com.bralerix.service.PackRenvaTroService
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StubServers
import java.io.File

/** A catalog theme's package is downloaded, listed, applied, and still in use after a restart. */
@RunWith(RobolectricTestRunner::class)
class ThemePackDownloadTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val statuses = ArrayList<Int>()
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            statuses.add(intent.getIntExtra("status", -1))
        }
    }

    @Before
    fun start() {
        StubServers.start()
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter(PackRenvaTroService.ACTION_STATUS))
    }

    @After
    fun stop() = StubServers.stop()

    @Test
    fun downloadedPackIsAppliedAndKept() {
        val theme = runBlocking { ThemeRepository.fetchTheme("theme_pink_heart") }!!.theme!!
        val zipUrl = theme.android_raw_zip_url!!
        val pkg = theme.pkg_name!!

        PackRenvaTroService.start(context, theme.name!!, zipUrl, pkg)
        assertTrue(DownloadTaskManager.needsDownload(pkg))
        waitFor { PackRenvaTroService.STATUS_DONE in statuses }
        assertEquals(listOf(PackRenvaTroService.STATUS_STARTED, PackRenvaTroService.STATUS_DONE), statuses)
        assertFalse(DownloadTaskManager.needsDownload(pkg))

        val listed = JSONArray(FileChecks.readString(context, PackRenvaTroService.PACK_LIST)).getJSONObject(0)
        assertEquals(pkg, listed.getString("package_name"))
        val manager = ThemeManager.getInstance()
        // What the detail pages do on the "done" broadcast: the theme lists are read again, the pack is ready to apply.
        assertFalse(ThemeManager.canApply(pkg))
        manager.refreshThemes()
        assertTrue(ThemeManager.canApply(pkg))
        val pack = manager.findTheme(pkg) as app.keyboard.theme.KeyboardThemeResources?
        assertNotNull(pack)
        // The pack's own colours answer the keyboard's lookups.
        assertEquals(0xFF880E4F.toInt(), pack!!.getResourceIdOrDefault("keyTextColor", 0))

        manager.applyTheme(pack)
        assertTrue(ThemeManager.isApplied(pkg))
        manager.currentTheme = null
        assertEquals(pkg, manager.getTheme(context).id)
    }

    @Test
    fun packWithAParallaxOfNoLayersHasNoParallaxImage() {
        val dir = File(context.cacheDir, "pack_parallax_empty")
        File(dir, "assets").mkdirs()
        File(dir, "assets/keyboard.conf").writeText("<ThemeConfig keyPreview=\"true\"><Parallax id=\"sky\"></Parallax></ThemeConfig>")
        val pack = app.keyboard.theme.KeyboardThemeResources("Sky", dir.path, "sky")
        assertNull(pack.getParallaxImage())
    }
}
