package app.torrazo

import app.ui.binding.MainTabBinding
import com.quaberia.diy.theme.create.style2.CreateTheme2Activity
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ShowSecondPageLambda(private val activity: CreateTheme2Activity) : Lambda<Unit>(1), Function1<Boolean?, Unit> {
    override fun invoke(value: Boolean?) {
        // The argument is ignored; a missing binding or pager makes this a no-op.
        val binding = activity.mViewBinding as MainTabBinding?
        binding?.viewPager?.setCurrentItem(1)
    }
}
