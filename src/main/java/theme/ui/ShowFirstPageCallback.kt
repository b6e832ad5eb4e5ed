/*
 * Moves the create-theme pager to page 0 on any result; a null binding or pager skips it.
 */
package theme.ui

import app.ui.binding.ActivityCreateThemeBinding
import com.quaberia.diy.theme.create.CreateThemeActivity

class ShowFirstPageCallback(private val activity: CreateThemeActivity) : ((Boolean) -> Unit) {
    override fun invoke(result: Boolean) {
        (activity.binding as ActivityCreateThemeBinding?)?.viewPager?.setCurrentItem(0)
    }
}
