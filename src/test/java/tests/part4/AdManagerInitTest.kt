package tests.part4

import ads.scene.AdSceneManager
import ads2.AdManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 1: AdManager.initialize starts the three SDKs and reads the ad config; its listeners hear it once ready. */
@RunWith(RobolectricTestRunner::class)
class AdManagerInitTest {
    @Test
    fun initializeReadsTheConfigAndTellsTheListeners() {
        var told = 0
        AdManager.addInitializedListener { told++ }
        AdTestSupport.startAds()

        assertTrue(AdManager.isInitialized())
        assertEquals(1, told)
        assertNotNull(AdSceneManager.findScene("splash"))
        assertTrue(AdSceneManager.scenes.size > 80)

        val activity = AdTestSupport.activity()
        AdManager.preloadSharedAds(activity)
        AdTestSupport.idleUntil { wallpaper.state.UnlockRw.isReady() }
        assertTrue(wallpaper.state.UnlockRw.isReady())
    }
}
