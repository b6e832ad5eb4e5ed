package tests.shell

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.core.graphics.ColorUtils
import com.bralerix.ui.weiget.CenterTextLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Start: the launcher hosts the splash, then MainActivity shows its four tabs and switches between them; each
 * tab has a readable label and an icon whose colour tells the selected tab from the others.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherEndsOnMainActivityAndSwitchesTabs() {
        val main = StartPath.mainActivity()
        assertEquals(0, main.currentTab)
        assertTrue(main.homeFragment.isVisible)

        val tabs = listOf(main.binding.wallpaperIV, main.binding.themeIV, main.binding.myAppIV, main.binding.keyboardPreviewIV)
        val pages = listOf(main.wallpaperFragment, main.stickerFragment, main.mineFragment, main.homeFragment)
        fun iconColour(tab: CenterTextLayout) = (tab.imageView.background.current as GradientDrawable).color!!.defaultColor
        for ((i, tab) in tabs.withIndex()) {
            tab.performClick()
            StartPath.idle()
            assertEquals((i + 1) % 4, main.currentTab)
            assertTrue(pages[i].isVisible)
            assertTrue(tab.isSelected)
            assertFalse(pages.filter { it !== pages[i] }.any { it.isVisible })
            assertTrue(tabs.filter { it !== tab }.all { iconColour(it) != iconColour(tab) && !it.isSelected })
            assertTrue(ColorUtils.calculateContrast(tab.textView.currentTextColor, Color.WHITE) >= 4.5) // white window
        }
    }
}
