package tests.store

import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.mine.MineFragment
import app.preferences.StickerStoreFragment
import com.bralerix.ui.main.MainActivity
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StubServers
import tests.waitFor

/** The content servers' loopback stand-ins for a test's run; with [keyboardOn], this keyboard is turned on first. */
class StoreServers(private val keyboardOn: Boolean = false) : ExternalResource() {
    override fun before() {
        if (keyboardOn) enableKeyboard()
        StubServers.start()
    }

    override fun after() = StubServers.stop()
}

/** Turns this keyboard on and makes it the default one, as the set-up page has the user do. */
fun enableKeyboard() {
    val app = RuntimeEnvironment.getApplication()
    val imm = app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    shadowOf(imm).setEnabledInputMethodInfoList(listOf(InputMethodInfo(app.packageName, "LatinIME", "keyboard", null)))
    Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, app.packageName + "/LatinIME")
}

/** Starts MainActivity on the store tab (2) at the page of [plan] and gives the activity and that page. */
inline fun <reified T : Fragment> openStorePage(plan: Int): Pair<MainActivity, T> {
    val intent = MainActivity.create(RuntimeEnvironment.getApplication(), 2, plan)
    val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    val store = activity.supportFragmentManager.fragments.filterIsInstance<StickerStoreFragment>().single()
    return activity to store.childFragmentManager.fragments.filterIsInstance<T>().single()
}

/** Starts MainActivity on the Mine tab (3), turns its pager to [tab] and gives the activity and that page. */
inline fun <reified T : Fragment> openMinePage(tab: Int): Pair<MainActivity, T> {
    val intent = MainActivity.create(RuntimeEnvironment.getApplication(), 3, -1)
    val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    val mine = activity.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    mine.binding.tabLayout.getTabAt(tab)!!.select()
    shadowOf(Looper.getMainLooper()).idle()
    return activity to mine.childFragmentManager.fragments.filterIsInstance<T>().single()
}

/** Waits until [list] holds [rows] rows, then lays it out so its rows can be tapped. */
fun loaded(list: RecyclerView, rows: Int = 2): RecyclerView {
    waitFor { (list.adapter?.itemCount ?: 0) >= rows }
    list.measure(0, 0); list.layout(0, 0, 1080, 1920)
    return list
}
