package qv

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bralerix.data.model.keyboard.HomeCategory

/** The pages of the keyboard home: one per category, each made by [pageFactory] from its position and category. */
class HomePagerAdapter(
    fragment: Fragment,
    private val pageFactory: (Int, HomeCategory) -> Fragment
) : FragmentStateAdapter(fragment) {

    val categories = ArrayList<HomeCategory>()

    override fun getItemCount(): Int = categories.size

    override fun createFragment(position: Int): Fragment = pageFactory(position, categories[position])

    fun getPageTitle(position: Int): CharSequence = categories.getOrNull(position)?.title ?: ""

    /** The category key of the page, which names it in the page events. */
    fun getPageId(position: Int): String = categories.getOrNull(position)?.key ?: ""
}
