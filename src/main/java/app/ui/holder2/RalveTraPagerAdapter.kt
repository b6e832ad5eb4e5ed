package app.ui.holder2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bralerix.data.model.pack.RalveTraPageItem

class RalveTraPagerAdapter(
    fragmentActivity: FragmentActivity,
    val pageItems: List<RalveTraPageItem>,
    val fragments: List<Fragment>
) : FragmentStateAdapter(fragmentActivity){
    /**
     * The count comes from fragments, so pageItems does not limit the page count.
     */
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // position must be below fragments.size.
        return fragments[position]
    }
}
