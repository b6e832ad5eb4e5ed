package tests.part7

import android.view.View
import app.ad.FileChecks
import com.bralerix.themecreator.TorraZoSaveActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.complete.TorraZoCompleteActivity
import org.junit.After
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

/** Job 6: the older creator's save screen, opened on a saved DIY theme ("key_theme"), saves it into the DIY list again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class DiyOldSaveTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun saveScreenWritesTheThemeIntoTheDiyList() {
        val creator = openCreator()
        creator.findViewById<View>(R.id.tvSave).performClick()
        val complete = Robolectric.buildActivity(TorraZoCompleteActivity::class.java, shadowOf(creator).nextStartedActivity).setup().get()
        idleUntil { complete.sharedViewModel.themeStateData.value != null }
        complete.findViewById<View>(R.id.btnAction).performClick()
        idleUntil { complete.diyViewModel.savedThemeLive.value != null }
        val theme = complete.customTheme!!
        val app = RuntimeEnvironment.getApplication()
        FileChecks.remove(app, "custom_theme_json_new")
        val intent = android.content.Intent(app, TorraZoSaveActivity::class.java).putExtra("key_theme", theme)
        Robolectric.buildActivity(TorraZoSaveActivity::class.java, intent).setup()
        assertTrue(idleUntil { FileChecks.readString(app, "custom_theme_json_new").orEmpty().contains(theme.timeStamp.toString()) })
    }
}
