package tests.store

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.mine.MineFragment
import app.zallerio.ZalleRioManagementFragment
import com.bralerix.ui.main.MainActivity
import com.bralerix.zallerio.model.ZalleRioResouce
import com.ikeyboard.theme.pink.rgb.heart.R
import generator.CoolFontGenerator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Mine tab, cool fonts: the page lists the plain font and the added ones; Edit shows the delete icons, a delete takes a font off. */
@RunWith(RobolectricTestRunner::class)
class MineCoolFontsTest {

    @Test
    fun listsAddedFontsAndRemovesOne() {
        // The generator is one per process: fonts added by an earlier test go first.
        CoolFontGenerator.getManager().run { getAddedFonts().forEach { removeZalleRio(it) } }
        val font = ZalleRioResouce("script", "Ⓢⓒⓡⓘⓟⓣ", true, true)
        CoolFontGenerator.getManager().addZalleRio(font)
        // The Mine tab (3), then its cool-font tab (4).
        val intent = MainActivity.create(RuntimeEnvironment.getApplication(), 3, -1)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val mine = activity.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        mine.binding.tabLayout.getTabAt(4)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val page = mine.childFragmentManager.fragments.filterIsInstance<ZalleRioManagementFragment>().single()
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(listOf("", "script"), page.adapter.fonts.map { it.key })

        tests.assertOnScreen(mine.binding.titleView)
        mine.binding.titleView.performClick() // Edit shows the delete icons
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val delete = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_del)
        assertEquals(View.VISIBLE, delete.visibility)
        delete.performClick()

        assertFalse(CoolFontGenerator.getManager().isZalleRioAdded(font))
        assertEquals(0, page.adapter.itemCount)
        assertEquals(View.VISIBLE, page.emptyView.visibility)
    }
}
