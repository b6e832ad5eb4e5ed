/*
 * Ignores its Boolean and moves the activity's view pager to page 1; nothing happens while the
 * binding or pager is null.
 */
package app.torrazo

import app.ui.binding.ActivityCreateTheme2Binding
import com.quaberia.diy.theme.create.style2.CreateTheme2Activity

internal class ShowSecondPageLambda(private val activity: CreateTheme2Activity) : Function1<Boolean?, Unit> {
    override fun invoke(value: Boolean?) {
        val binding = activity.realBinding as ActivityCreateTheme2Binding?
        binding?.viewPager?.setCurrentItem(1)
    }
}
