package tests.part3

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 1 (start): the launcher hosts the splash, then MainActivity shows its four tabs and switches between them. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherEndsOnMainActivityAndSwitchesTabs() {
        val main = StartPath.mainActivity()
        assertEquals(0, main.currentTab)
        assertTrue(main.homeFragment.isVisible)

        val tabs = listOf(main.binding.wallpaperIV, main.binding.themeIV, main.binding.myAppIV, main.binding.keyboardPreviewIV)
        val pages = listOf(main.wallpaperFragment, main.stickerFragment, main.mineFragment, main.homeFragment)
        for ((i, tab) in tabs.withIndex()) {
            tab.performClick()
            StartPath.idle()
            assertEquals((i + 1) % 4, main.currentTab)
            assertTrue(pages[i].isVisible)
            assertTrue(tab.isSelected)
            assertFalse(pages.filter { it !== pages[i] }.any { it.isVisible })
        }
    }
}
