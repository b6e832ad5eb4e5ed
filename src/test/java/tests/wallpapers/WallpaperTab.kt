package tests.wallpapers

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.DialogWallpaperSetBinding
import app.wallpaper.setup.WallpaperSetDialog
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

/** The set sheet as the user uses it: [open] tapped on the detail page [page], then the sheet's [button]. */
internal fun setSheet(page: FragmentActivity, open: View, button: (DialogWallpaperSetBinding) -> View): WallpaperSetDialog {
    open.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    val sheet = page.supportFragmentManager.findFragmentByTag("set_as") as WallpaperSetDialog
    button(sheet.binding as DialogWallpaperSetBinding).performClick()
    return sheet
}
