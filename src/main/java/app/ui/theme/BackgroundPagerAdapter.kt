/*
 * Supplies one pager page per category, each built by the factory from its position and category;
 * callers fill categories directly.
 */
package app.ui.theme

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quaberia.diy.theme.res.bg.model.BackgroundCategory

class BackgroundPagerAdapter(
  fragment: Fragment,
  val factory: (Int, BackgroundCategory) -> Fragment
) : FragmentStateAdapter(fragment) {

  val categories = ArrayList<BackgroundCategory>()

  override fun getItemCount(): Int = categories.size

  override fun createFragment(position: Int): Fragment = factory(position, categories[position])
}
