/*
 * Handles a tap on a category row by highlighting it and jumping the pager to the same position
 * without animation.
 */
package app.ui.theme

import com.quaberia.diy.theme.res.bg.model.BackgroundCategory

class CategorySelectListener(private val fragment: DiyBackgroundFragment) : Function2<Int, BackgroundCategory, Unit> {

    override fun invoke(position: Int, item: BackgroundCategory) {
        fragment.categoryAdapter.selectCategory(position)
        // Set before moving the pager so DiyBackgroundFragment's onPageSelected sees a match and
        // does not reselect.
        fragment.viewModel.pendingPosition = position
        fragment.binding!!.pager.setCurrentItem(position, false)
    }
}
