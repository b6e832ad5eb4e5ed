package tests.diy

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.diy.button.DiyButtonAdapter
import app.diy.button.DiyButtonFragment
import app.theme2.ThemeManager
import app.util4.ObjectCache
import com.bralerix.model.CustomTheme2
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.complete.DiyPartSaveActivity
import com.quaberia.diy.theme.complete.TorraZoCompleteActivity
import com.quaberia.diy.theme.complete.model.DiyCompleteTheme
import com.quaberia.diy.theme.res.button.model.DiyButtonItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StubServers
import java.io.File
import tests.assertOnScreen
import theme.ui.CreateThemeViewModel

/** The creator's save opens the completion screen, whose save puts the theme in the DIY list of Mine. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class DiySaveTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun savedThemeJoinsTheDiyListOfMine() {
        val creator = openCreator()
        assertOnScreen(creator.findViewById(R.id.tvSave), creator.findViewById(R.id.llNext), creator.findViewById(R.id.ivPreview))
        creator.findViewById<View>(R.id.tvSave).performClick()
        val intent = shadowOf(creator).nextStartedActivity
        assertEquals(TorraZoCompleteActivity::class.java.name, intent.component!!.className)
        val complete = Robolectric.buildActivity(TorraZoCompleteActivity::class.java, intent).setup().get()
        val theme = complete.customTheme!!
        idleUntil { complete.sharedViewModel.themeStateData.value != null }
        complete.findViewById<View>(R.id.btnAction).performClick()
        assertTrue("the theme is saved", idleUntil { complete.diyViewModel.savedThemeLive.value != null })
        assertTrue(File(theme.previewImagePath).isFile)
        // The theme list that Mine's DIY page shows is reloaded with it.
        assertTrue(idleUntil { ThemeManager.getInstance().customThemes.any { it.id == theme.timeStamp.toString() } })
    }

    @Test
    fun openingThePreviewKeepsTheTextColour() {
        val creator = openCreator()
        val theme = ViewModelProvider(creator)[CreateThemeViewModel::class.java].customTheme
        val before = theme.textColor
        creator.findViewById<View>(R.id.ivPreview).performClick()
        assertTrue(idleUntil { creator.previewFragment.isResumed })
        // The preview's colour bar hands back the colour it was set to (within rounding).
        for (channel in listOf(Color::red, Color::green, Color::blue)) {
            assertEquals(channel(before).toFloat(), channel(theme.textColor).toFloat(), 2f)
        }
    }

    @Test
    fun theDefaultButtonCompletesTheButtonTab() {
        val creator = openCreator()
        creator.binding.viewPager.setCurrentItem(1, false)
        val list = { creator.supportFragmentManager.fragments.filterIsInstance<DiyButtonFragment>().first().requireView().findViewById<RecyclerView>(R.id.recyclerList) }
        val position = { (list().adapter as DiyButtonAdapter).items.indexOfFirst { (it as? DiyButtonItem)?.key == "0" } }
        // The content server's buttons come with a section title, so the default button joins that section.
        assertTrue(idleUntil { position() > 0 && list().findViewHolderForAdapterPosition(position()) != null })
        list().findViewHolderForAdapterPosition(position())!!.itemView.performClick()
        assertTrue(idleUntil { ViewModelProvider(creator)[CreateThemeViewModel::class.java].tabFinishMap[1] == true })
    }

    @Test
    fun thePartSaveScreenSavesTheTheme() {
        ObjectCache.put("key_save_part", DiyCompleteTheme().apply {
            theme = CustomTheme2.createDefaultTheme()
            unlockedTypes = "0"
            imageBitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888)
        })
        val save = Robolectric.buildActivity(DiyPartSaveActivity::class.java).setup().get()
        // The keyboard preview (its picture is what is saved) gets a size of its own here.
        save.binding.keyboardView.layoutParams = save.binding.keyboardView.layoutParams.apply { width = 360; height = 240 }
        assertTrue(idleUntil { save.binding.keyboardView.width > 0 })
        save.findViewById<View>(R.id.btnSaveNow).performClick()
        assertTrue("the theme is saved", idleUntil { save.viewModel.savedThemeLive.value != null })
        assertTrue("the apply button shows", save.binding.btnAction.isShown)
    }
}
