/*
 * Helpers for the theme detail screen. One registers a theme package with the theme manager ahead
 * of use. The other two build intents that open the detail activity carrying either a theme or an
 * item.
 */
package com.bralerix.ui.themes.detail

import android.content.Context
import android.content.Intent
import appcontext.AppContextHolder
import clipboard.InputUtils
import com.zalrara.kikaguide.moduleBussiness.theme.model.Theme
import com.bralerix.model.app.Item
import app.theme2.BaseTheme
import app.theme2.ThemeManager

object ThemeDetailIntents {

    fun preloadThemePackage(pkgName: String) {
        // Returns early while InputUtils reports the input method as disabled for the app context.
        if (InputUtils.isImeDisabled(AppContextHolder.getInstance().getContext())) {
            return
        }
        val instance = ThemeManager.getInstance()
        // When canApply already accepts the package, nothing is registered.
        if (ThemeManager.canApply(pkgName)) {
            return
        }
        // Lookup falls back in order: a theme the manager already finds, then a built-in theme
        // with the same id, then a newly created one. Only a non-null result is added.
        var resolved: BaseTheme? = instance.findTheme(pkgName)
        if (resolved == null) {
            resolved = instance.innerThemes.firstOrNull { it.id == pkgName }
        }
        if (resolved == null) {
            resolved = instance.createTheme(pkgName)
        }
        if (resolved != null) {
            instance.addTheme(resolved)
        }
    }

    fun createThemeDetailIntent(context: Context, theme: Theme, source: String?): Intent {
        return ThemeDetailActivity.createIntent(context, source.orEmpty())
            .putExtra("key_theme", theme)
    }

    fun createItemDetailIntent(
        context: Context,
        item: Item,
        source: String?,
        categoryName: String?,
    ): Intent {
        // A null source becomes an empty string through orEmpty. Item intents always carry
        // position 0 and an empty preview hint.
        return ThemeDetailActivity.createIntent(context, source.orEmpty())
            .putExtra("key_item", item)
            .putExtra("key_category_name", categoryName)
            .putExtra("key_postion", 0)
            .putExtra("key_preview_hint", "")
    }
}
