/*
 * Shows the theme activity's preview only when the callback receives true; false does nothing.
 */
package app.torrazo

import com.quaberia.diy.theme.create.style2.CreateTheme2Activity

class ThemeActivityLambda(private val activity: CreateTheme2Activity) : Function1<Boolean, Unit> {
    override operator fun invoke(confirmed: Boolean) {
        if (confirmed) {
            activity.showPreview()
        }
    }
}
