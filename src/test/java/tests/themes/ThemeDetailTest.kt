package tests.themes

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import ads2.AdManager
import app.theme2.ThemeManager
import com.bralerix.model.app.Item
import com.bralerix.ui.themes.detail.ThemeDetailActivity
import com.bralerix.ui.themes.detail.ThemeDetailIntents
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import java.time.Duration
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
import org.robolectric.shadows.ShadowDialog
import standin.server.StubServers
import theme.detail.ApplyState
import tests.waitFor

/**
 * The theme detail page, opened as a category's theme card opens it, loads the theme from the content
 * server; its button downloads a free theme and then opens the try-out on it, and a locked theme is unlocked by the
 * rewarded ad first.
 */
@RunWith(RobolectricTestRunner::class)
class ThemeDetailTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    private fun open(key: String): ThemeDetailActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = ThemeDetailIntents.createItemDetailIntent(app, Item().apply { this.key = key }, "Hot", "more_apps")
        val activity = Robolectric.buildActivity(ThemeDetailActivity::class.java, intent).setup().get()
        waitFor { activity.detailViewModel.state.value != null }
        return activity
    }

    /** Clicks the page's visible action button (the detail's clicks are debounced by 500 ms of uptime). */
    private fun clickAction(activity: ThemeDetailActivity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        listOf(R.id.tvAction, R.id.tvDownload).map { activity.findViewById<View>(it) }
            .first { it.visibility == View.VISIBLE }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun freeThemeDownloadsThenOpensTheTryout() {
        val activity = open("theme_rainbow_keys")
        assertEquals("Rainbow Keys", activity.detailViewModel.theme.value!!.name)
        assertEquals(ApplyState.FREE, activity.detailViewModel.state.value)

        clickAction(activity)
        waitFor { activity.detailViewModel.state.value == ApplyState.APPLY }
        assertEquals(ApplyState.APPLY, activity.detailViewModel.state.value)
        assertTrue(ThemeManager.canApply("theme.rainbow.keys"))

        clickAction(activity)
        val tryout = shadowOf(activity).nextStartedActivity
        assertEquals(TryoutKeyboardActivity::class.java.name, tryout.component!!.className)
        assertEquals("theme.rainbow.keys", tryout.getStringExtra(TryoutKeyboardActivity.PACKAGE_NAME))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun lockedThemeIsUnlockedByTheRewardedAd() {
        AdManager.initialize(RuntimeEnvironment.getApplication())
        waitFor { AdManager.isInitialized() }
        val activity = open("theme_red_glow")
        assertEquals(ApplyState.REWARD_UNLOCK, activity.detailViewModel.state.value)

        clickAction(activity)
        val dialog = activity.supportFragmentManager.findFragmentByTag("UnlockDialog") as DialogFragment
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val shownBefore = ShadowDialog.getShownDialogs().size
        dialog.requireView().findViewById<View>(R.id.btnUnlock).performClick()
        // The rewarded ad's screen (the ad stand-in's placeholder); closing it after it played pays the reward.
        val adScreen = { ShadowDialog.getShownDialogs().drop(shownBefore).lastOrNull { it.isShowing && it.window!!.decorView.findViewWithTag<View>(AD_CLOSE) != null } }
        waitFor { adScreen() != null }
        adScreen()!!.window!!.decorView.findViewWithTag<View>(AD_CLOSE).performClick()
        waitFor { activity.detailViewModel.state.value == ApplyState.APPLY }
        assertEquals(ApplyState.APPLY, activity.detailViewModel.state.value)
    }

    private companion object {
        const val AD_CLOSE = "standin_ad_close"
    }
}
