package tests.ai

import action.ActionEvent
import ai.love.ui.BackSolreRaModule
import ai.love.ui.SolreRaEditView
import ai.love.ui.SolreRaView
import android.content.Intent
import android.view.View
import app.ad.PrefStore
import app.product.RmUnlockRwProduct
import app.ui.binding.SolreRaViewBinding
import com.bralerix.ai.love.activity.SolreRaDetailActivity
import com.bralerix.utils.IntentPack
import com.ikeyboard.theme.pink.rgb.heart.R
import keyboard.menu.AppUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StubServers
import tests.ime.ImeHost
import tests.ads.AdTestSupport
import tests.assertOnScreen
import tests.waitFor

/**
 * In the keyboard: the AI reply bar's entry opens the styles; with the free rewrites used up a style opens its
 * unlock page, whose rewarded ad unlocks them; then a message written in the panel's editor, rewritten in a style by
 * the AI server, is typed into the field.
 */
@RunWith(RobolectricTestRunner::class)
class AiReplyKeyboardTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    private fun style(panel: BackSolreRaModule, name: String): View? {
        val rows = panel.binding!!.recyclerView
        return (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { texts(it).contains(name) }
    }

    /** The bar's entry: the bar leaves for the styles' panel, loaded from the AI server. */
    private fun ImeHost.openStyles(): BackSolreRaModule {
        val bar = AppUtils.getPanel<SolreRaView>(ActionEvent.EXTRA_AI_LOVE_BAR)!!
        assertEquals(View.VISIBLE, bar.rootView!!.visibility)
        val enter = SolreRaViewBinding.bind(bar.rootView!!).enterView
        layout()
        assertOnScreen(enter) // the bar above the keys shows its entry
        enter.performClick()
        layout()
        assertFalse(AppUtils.isActionSet(ActionEvent.EXTRA_AI_LOVE_BAR))
        val panel = AppUtils.getPanel<BackSolreRaModule>(ActionEvent.BACK_AI_LOVE)!!
        waitFor { tick(); layout(); style(panel, "Funny") != null }
        return panel
    }

    @Test
    fun lockedStyleUnlocksByAdThenTheReplyIsTyped() {
        PrefStore.setInt("key_ai_love_free_count", 3)
        PrefStore.setLong("key_ai_love_unlocked_time", 0L)
        val app = AdTestSupport.startAds()
        val host = ImeHost()
        var panel = host.openStyles()

        style(panel, "Funny")!!.performClick()
        val page = shadowOf(app).nextStartedActivity.getParcelableExtra<IntentPack>("key_intent")!!
        assertEquals(SolreRaDetailActivity::class.java.name, page.className)
        val detail = Robolectric.buildActivity(SolreRaDetailActivity::class.java,
            Intent(app, SolreRaDetailActivity::class.java).putExtras(page.extras!!)).setup().get()
        waitFor { tick(); RmUnlockRwProduct.isReady() }
        val before = ShadowDialog.getLatestDialog()
        detail.findViewById<View>(R.id.btnUnlock).performClick()
        waitFor { tick(); ShadowDialog.getLatestDialog() !== before }
        assertTrue(AdTestSupport.closeShownAd())
        waitFor { tick(); detail.isFinishing }
        assertTrue(PrefStore.getLong("key_ai_love_unlocked_time") > 0)

        // Back in the keyboard, the styles open again unlocked.
        panel.binding!!.rootView.findViewById<View>(R.id.ivBack).performClick()
        panel = host.openStyles()
        panel.binding!!.cardView.performClick()
        host.layout()
        val editor = AppUtils.getPanel<SolreRaEditView>(ActionEvent.EXTRA_AI_LOVE_EDIT)!!.binding!!
        editor.etSolreRa.setText("see you tonight")
        editor.tvOk.performClick()
        host.layout()
        assertEquals("see you tonight", panel.binding!!.editText.text.toString())

        style(panel, "Funny")!!.performClick()
        waitFor { tick(); host.edit.text.isNotEmpty() }
        assertTrue(host.edit.text.toString(), host.edit.text.startsWith("Funny heard 3 word(s)"))
    }
}
