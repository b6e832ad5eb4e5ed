package themepage

import androidx.fragment.app.Fragment
import com.bralerix.data.model.ThemePageItem

/**
 * A page of theme cells. wallpaper.DispatchClickListener hands a tapped cell (any kind but 0) to its listener.
 */
abstract class ThemePageFragment : Fragment() {

    var listener: PageClickListener? = null

    fun interface PageClickListener {
        fun onPageClick(item: ThemePageItem)
    }
}
