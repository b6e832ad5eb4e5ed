package tests.shell

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.binding.MainTabsBinding
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.PartnerWebPageActivity
import galvedex.GalvedexRewardManager
import kotlinx.coroutines.runBlocking
import tests.remoteValues
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StubServers
import java.time.Duration

/**
 * Partner page: with the partner entry switched on by remote config, the keyboard home shows the placement's
 * icon and a tap opens the partner page on its link; a timed visit grants its reward once its time is up.
 */
@RunWith(RobolectricTestRunner::class)
class PartnerPageTest {

    @Before
    fun start() {
        StubServers.start()
        remoteValues(mapOf(
            "galvedex_theme_config" to "1",
            "galvedex_reward_timeout_config" to """{"enable":true,"duration":3,"timeout":1}""",
        ))
    }

    /** The remote config and the reward's config are kept by the process: put them back for the other tests. */
    @After
    fun stop() {
        remoteValues(emptyMap())
        runBlocking { GalvedexRewardManager.fetchRewardConfig(true) }
        StubServers.stop()
    }

    @Test
    fun theHomeEntryOpensThePartnerPage() {
        val main = StartPath.mainActivity()
        val entry = (main.homeFragment.binding as MainTabsBinding).ivPartnerEntry
        // The entry shows once the placement's creative has loaded: wait for it.
        StartPath.idleUntil { main.homeFragment.galvedexLauncher.entry.value != null && entry.visibility == View.VISIBLE }
        tests.assertOnScreen(entry, (main.homeFragment.binding as MainTabsBinding).tabLayout) // the tabs stay beside it
        entry.performClick()
        val page = shadowOf(main).nextStartedActivity
        assertEquals(PartnerWebPageActivity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra("extra_url")!!.contains("/scene?sk=icon_main_list"))
    }

    @Test
    fun aTimedVisitGrantsItsRewardOnlyOnceItsTimeIsUp() {
        val main = StartPath.mainActivity()
        runBlocking { GalvedexRewardManager.fetchRewardConfig(true) }
        val launcher = main.activityResultRegistry.register("reward", ActivityResultContracts.StartActivityForResult()) {}
        GalvedexRewardManager.openRewardPage(main, launcher, TrackSpec())
        val intent: Intent = shadowOf(main).nextStartedActivity
        val page = Robolectric.buildActivity(PartnerWebPageActivity::class.java, intent).setup().get()
        val binding = page.binding

        // Back before the time is up asks whether to leave the reward behind.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        StartPath.idle()
        assertNotNull(page.supportFragmentManager.findFragmentByTag("exit"))
        assertTrue(binding.tvCountDown.visibility == View.VISIBLE)
        assertFalse(binding.llGalvedexFinish.visibility == View.VISIBLE)

        // Back again closes the question and the countdown goes on.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(binding.llGalvedexFinish.visibility == View.VISIBLE)
        val reward = shadowOf(page)
        assertEquals(Activity.RESULT_OK, reward.resultCode)
        assertTrue(reward.resultIntent.getBooleanExtra("galvedex_reward_result", false))
        assertEquals(2, reward.resultIntent.getIntExtra("request", 0))
    }
}
