package theme.ui

import com.quaberia.diy.theme.create.CreateThemeActivity

class ThemeCreateCallback(private val activity: CreateThemeActivity) : ((Boolean) -> Unit) {
    override fun invoke(result: Boolean) {
        // The preview opens only on a true result. False does nothing.
        if (result) activity.showPreview()
    }
}
