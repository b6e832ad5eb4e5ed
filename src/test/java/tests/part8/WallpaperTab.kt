package tests.part8

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bralerix.ui.main.MainActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import org.robolectric.Shadows.shadowOf
import tests.waitFor

/** The wallpaper tab as the user opens it on the main screen: the tab's button, then category [index]'s list
 * (view [listId]: the mix tab's is R.id.recycler_view). */
internal fun wallpaperList(main: MainActivity, index: Int, listId: Int = R.id.moreRV): RecyclerView {
    main.binding.wallpaperIV.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    val pager = main.wallpaperFragment.requireView().findViewById<ViewPager2>(R.id.viewPager2)
    waitFor { (pager.adapter?.itemCount ?: 0) > index }
    pager.setCurrentItem(index, false)
    val pages = pager.getChildAt(0) as RecyclerView
    var list: RecyclerView? = null
    waitFor {
        list = pages.findViewHolderForAdapterPosition(index)?.itemView?.findViewById(listId)
        list?.findViewHolderForAdapterPosition(0) != null
    }
    return list!!
}

