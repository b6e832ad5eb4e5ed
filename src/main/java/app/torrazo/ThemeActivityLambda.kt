package app.torrazo

import com.quaberia.diy.theme.create.style2.CreateTheme2Activity
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ThemeActivityLambda(private val activity: CreateTheme2Activity) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    /**
     * Only a confirmed answer opens the preview; false leaves the screen unchanged.
     */
    override operator fun invoke(confirmed: Boolean) {
        if (confirmed) {
            activity.showPreview()
        }
    }
}
