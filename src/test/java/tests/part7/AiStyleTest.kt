package tests.part7

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import ai.unlock.AiUnlockDialogFragment
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.ai.AiChooseStyleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StubServers

/** Job 4: the AI style screen lists the AI server's styles for a photo; a style's click asks to unlock it. */
@RunWith(RobolectricTestRunner::class)
class AiStyleTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun stylesListedAndOneChosen() {
        val app = RuntimeEnvironment.getApplication()
        // As the background page opens it with the cropped photo.
        val intent = Intent(app, AiChooseStyleActivity::class.java)
            .putExtra(AiChooseStyleActivity.EXTRA_DOWNLOAD_URL, "content://com.ikeyboard.theme.pink.rgb.heart.provider.files/custom_theme/theme_background.jpg")
        val screen = Robolectric.buildActivity(AiChooseStyleActivity::class.java, intent).setup().get()
        assertTrue("styles come from the AI server", idleUntil { !screen.viewModel.styleList.value.isNullOrEmpty() })
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { list.childCount > 0 }
        list.getChildAt(0).performClick()
        idleUntil { screen.supportFragmentManager.findFragmentByTag("aiUnlock") != null }
        assertTrue(screen.supportFragmentManager.findFragmentByTag("aiUnlock") is AiUnlockDialogFragment)
        val chosen = screen.viewModel.item.value!!
        assertEquals(screen.viewModel.styleList.value!![0].featureDesc, chosen.item.featureDesc)
    }
}
