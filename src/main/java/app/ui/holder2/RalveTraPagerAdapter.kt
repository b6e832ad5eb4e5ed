/*
 * Feeds prebuilt fragments to a ViewPager2, one page per entry in fragments.
 */
package app.ui.holder2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bralerix.data.model.pack.RalveTraPageItem

class RalveTraPagerAdapter(
    fragmentActivity: FragmentActivity,
    val pageItems: List<RalveTraPageItem>,
    val fragments: List<Fragment>
) : FragmentStateAdapter(fragmentActivity){
    private val fragmentFactory = fragmentActivity.supportFragmentManager.fragmentFactory
    private val classLoader = fragmentActivity.classLoader
    /**
     * Records the positions whose prebuilt instance has already been returned.
     */
    private val handedOut = HashSet<Int>()

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = fragments[position]
        // The first request for a position returns fragments[position]. Any later request for that
        // position builds a new instance of the same class through the FragmentFactory, with a
        // copy of the arguments, so one instance is never handed out twice. For example, position
        // 2 first returns fragments[2], then returns fresh copies.
        if (handedOut.add(position)) return fragment
        return fragmentFactory.instantiate(classLoader, fragment.javaClass.name).apply {
            arguments = fragment.arguments?.let { Bundle(it) }
        }
    }
}
