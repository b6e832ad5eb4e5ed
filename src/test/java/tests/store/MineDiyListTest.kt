package tests.store

import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ad.FileChecks
import app.preferences.LocalDiyFragment
import app.theme2.ThemeManager
import com.bralerix.model.CustomTheme2
import com.bralerix.ui.main.MainActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit
import tests.waitFor

/** The Mine tab's DIY page lists the saved DIY themes. */
@RunWith(RobolectricTestRunner::class)
class MineDiyListTest {
    @Test
    fun diyPageListsSavedThemes() {
        val app = RuntimeEnvironment.getApplication()
        // A load an earlier test started (the loader is the app's one static instance) must not hand its older list on.
        runCatching { ThemeManager.getInstance().loader.allThemesTask?.get(30, TimeUnit.SECONDS) }
        FileChecks.writeString(app, "custom_theme_json_new", JSONArray().put(CustomTheme2.createDefaultTheme().toJson()).toString())
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.create(app, 3, 0)).setup().get()
        fun pager(view: View): ViewPager2? = view as? ViewPager2
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { pager(group.getChildAt(it)) } }
        pager(activity.mineFragment.requireView())!!.setCurrentItem(2, false)
        fun page(): RecyclerView? = activity.mineFragment.childFragmentManager.fragments
            .filterIsInstance<LocalDiyFragment>().firstOrNull()?.view?.findViewById(R.id.recycler_view)
        waitFor { page().let { it != null && it.adapter!!.itemCount > 1 } }
        val list = page()!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val names = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView?>(R.id.themeName)?.text?.toString() }
        assertEquals(listOf(app.getString(R.string.diy_keyboard)), names)
    }
}
