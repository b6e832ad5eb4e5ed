package tests.diy

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import app.ad.FileChecks
import com.bralerix.model.CustomTheme2
import com.bralerix.themecreator.ThemeCreatorActivity
import com.bralerix.themecreator.TorraZoSaveActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StubServers
import tests.shell.StartPath
import java.io.File

/**
 * After the app's start: the older creator, opened on a theme with a picture ("custom_theme"), saves: its
 * save screen opens on the theme ("key_theme") and writes it into the DIY list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class DiyOldSaveTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun oldCreatorSavesThroughTheSaveScreenIntoTheDiyList() {
        StartPath.launch()
        val app = RuntimeEnvironment.getApplication()
        val picture = File(app.cacheDir, "old_creator.png")
        picture.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val theme = CustomTheme2.createDefaultTheme().apply { originalImagePath = Uri.fromFile(picture).toString() }
        val intent = android.content.Intent(app, ThemeCreatorActivity::class.java).putExtra("custom_theme", theme)
        val creator = Robolectric.buildActivity(ThemeCreatorActivity::class.java, intent).setup().get()
        assertTrue("the theme's picture loads", idleUntil { creator.originalBitmap != null })
        FileChecks.remove(app, "custom_theme_json_new")

        creator.findViewById<View>(R.id.custom_save).performClick()
        val save = idleUntil { shadowOf(creator).peekNextStartedActivity() != null }.let { shadowOf(creator).nextStartedActivity }
        assertEquals(TorraZoSaveActivity::class.java.name, save.component!!.className)
        val saved = save.getParcelableExtra<CustomTheme2>("key_theme")!!
        assertEquals(theme.timeStamp, saved.timeStamp)
        assertTrue("the creator wrote the theme's background", File(saved.backgroundImagePath).isFile)
        Robolectric.buildActivity(TorraZoSaveActivity::class.java, save).setup()
        assertTrue(idleUntil { FileChecks.readString(app, "custom_theme_json_new").orEmpty().contains(theme.timeStamp.toString()) })
    }
}
