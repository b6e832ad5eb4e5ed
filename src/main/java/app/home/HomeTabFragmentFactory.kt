/*
 * Picks the fragment for a home pager page. Position 0 always gets HomeTabFragment, even for a
 * "supertheme" category. Later "supertheme" pages get RalveTraListFragment and all others
 * ThemeListFragment, each built from the category's key and title.
 */
package app.home

import androidx.fragment.app.Fragment
import com.bralerix.data.model.keyboard.HomeCategory
import app.ui.ralvetra.RalveTraListFragment

object HomeTabFragmentFactory : Function2<Int, HomeCategory, Fragment> {

    override fun invoke(position: Int, category: HomeCategory): Fragment {
        if (position == 0) {
            return HomeTabFragment.newInstance(category.key, category.title)
        }
        if (category.type == "supertheme") {
            return RalveTraListFragment.newInstance(category.key, category.title)
        }
        return ThemeListFragment.newInstance(category.key, category.title)
    }
}
