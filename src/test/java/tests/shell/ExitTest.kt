package tests.shell

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.binding.FrameTextPairBinding
import com.ikeyboard.theme.pink.rgb.heart.R
import androidx.fragment.app.DialogFragment
import app.exchange.AppExchangeDialog
import app.exchange.AppExchangeHelper
import app.redeem.ExitDialogFragment
import app.redeem.RedeemDialogFragment
import app.ui.binding.RedeemDialogBinding
import tests.remoteValues
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StubServers

/**
 * Exit: back on MainActivity shows the exit dialog with its themes and its native ad in the loading
 * indicator's place, or, when the remote config offers another app, the app-exchange dialog; back again asks (a
 * question, its two labelled buttons side by side), and back there leaves.
 */
@RunWith(RobolectricTestRunner::class)
class ExitTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() {
        StubServers.stop()
        remoteValues(emptyMap())
        AppExchangeHelper.dialogShown = false // once per process: a new process starts without it
    }

    private fun back(dialog: DialogFragment) {
        val window = dialog.requireDialog()
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        StartPath.idle()
    }

    @Test
    fun backShowsTheThemesThenLeaves() {
        val main = StartPath.mainActivity()
        @Suppress("DEPRECATION") main.onBackPressed()
        val fm = main.supportFragmentManager
        StartPath.idleUntil { fm.findFragmentByTag("redeem") != null }
        val redeem = fm.findFragmentByTag("redeem") as RedeemDialogFragment
        val list = (redeem.binding as RedeemDialogBinding).recyclerView
        StartPath.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertTrue(list.adapter!!.itemCount > 0)
        val sheet = redeem.binding as RedeemDialogBinding
        assertSame(sheet.rootView, sheet.closeIV.parent)
        assertSame(sheet.rootView, list.parent)
        assertTrue(sheet.rootView.findViewById<ViewGroup>(R.id.loadingPB).childCount > 0) // the ad
        tests.assertOnScreen(list.getChildAt(0), sheet.ctaLayout, sheet.closeIV)

        back(redeem)
        val exit = fm.findFragmentByTag("exit") as ExitDialogFragment
        val question = exit.binding as FrameTextPairBinding
        val texts = ArrayList<View>()
        question.rootView.findViewsWithText(texts, main.getString(R.string.exit_question), View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, texts.size)
        assertEquals(main.getString(R.string.exit_stay), question.titleText.text.toString())
        assertEquals(main.getString(R.string.exit_leave), question.subtitleText.text.toString())
        val buttons = question.titleText.parent as LinearLayout
        assertTrue(buttons.orientation == LinearLayout.HORIZONTAL && question.subtitleText.parent === buttons)
        assertFalse(main.isFinishing)
        back(exit)
        assertTrue(main.isFinishing)
    }

    @Test
    fun backOffersAnotherAppWhenTheConfigHasOne() {
        remoteValues(mapOf("appexchange_stay" to """{"enable":true,"limit_daily":1,"limit_lifetime":3,"app_content":
            [{"priority":1,"title":"Neon Keys","color":"#ff0088","package_name":"com.example.neonkeys"}]}"""))
        val main = StartPath.mainActivity()
        @Suppress("DEPRECATION") main.onBackPressed()
        val fm = main.supportFragmentManager
        StartPath.idleUntil { fm.findFragmentByTag("appExchange") != null }
        val offer = fm.findFragmentByTag("appExchange") as AppExchangeDialog
        assertTrue(offer.binding.tvTitle1.text.contains("Neon Keys"))

        back(offer)
        assertTrue(fm.findFragmentByTag("exit") is ExitDialogFragment)
        assertTrue(fm.findFragmentByTag("redeem") == null)
    }
}
