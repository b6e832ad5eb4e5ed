/*
 * Tryout toolbar: a back button that calls navigationListener, a logo and a title naming a
 * keyboard theme. refreshToolbar shows the theme the manager reports as current for this context.
 * updateTheme shows a theme looked up by package name and falls back to refreshToolbar for an
 * empty name. When the theme is this app's own, both paths show the app name and launcher icon
 * instead of the theme's data.
 */
package com.bralerix.ui.tryout

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.widget.ViewVisibilityUtils
import keyboard.theme.render.KeyboardThemeResources
import app.theme2.ThemeManager

/**
 * 实现主题的展示
 */
class TryToolBarLayout(context: Context, atts: AttributeSet?) : LinearLayout(context, atts) {
    private lateinit var backButton: AppCompatImageView
    private lateinit var logoView: AppCompatImageView
    private lateinit var titleView: AppCompatTextView
    var navigationListener: (() -> Unit)? = null

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.tryout_toolbar_layout, this, true)
        backButton = findViewById(R.id.ivBack)
        logoView = findViewById(R.id.ivThemeLogo)
        titleView = findViewById(R.id.tvTitle)
        // The listener is read at click time, so it can be set after construction; while it is
        // null a click does nothing.
        backButton.setOnClickListener { navigationListener?.invoke() }
        this.resources.getDimensionPixelSize(R.dimen.tryout_toolbar_logo_size)
    }

    private fun setTitle(title: CharSequence?) {
        titleView.text = title ?: ""
    }

    private fun setIconDrawable(drawable: Drawable?) {
        if (drawable != null) {
            logoView.setImageDrawable(drawable)
            ViewVisibilityUtils.show(logoView)
        } else {
            ViewVisibilityUtils.hide(logoView)
        }
    }

    /**
     * Returns the shown title, so for the app's own theme it is the app name, and after a null
     * display name it is "".
     */
    fun getThemeName(): String {
        return titleView.text.toString()
    }

    fun refreshToolbar() {
        val curPkgName = context.packageName
        // Returns with title and logo unchanged when the manager has no current theme.
        val theme = ThemeManager.Holder.INSTANCE.getTheme(context) ?: return
        var name: CharSequence? = theme.displayName

        var drawable: Drawable? = null
        if (theme is KeyboardThemeResources && curPkgName == theme.id) {
            // 当前主题为本应用自带时，使用应用名和应用图标
            name = context.getString(com.zalrara.modulesystem.R.string.app_name)
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_icon)
        }
        setTitle(name)
        // Logo order: app icon for the app's own theme, then the keyboard_preview drawable, then
        // previewDrawable; with none, the logo is hidden.
        if (drawable == null) {
            drawable = theme.loadDrawable("keyboard_preview")
        }
        if (drawable == null) {
            drawable = theme.previewDrawable
        }
        if (drawable != null) {
            logoView.setImageDrawable(drawable)
            ViewVisibilityUtils.show(logoView)
        } else {
            ViewVisibilityUtils.hide(logoView)
        }
    }

    /**
     * An empty name falls back to the current theme. A listed theme (pack, theme app or DIY) of that
     * id gives the name and its preview; if none matches, the toolbar is left as it was.
     */
    fun updateTheme(themePackageName: String) {
        if (themePackageName.isEmpty()) {
            refreshToolbar()
            return
        }
        val curPkgName = context.packageName
        // Checked before the lookup, so the app's own package never depends on the manager finding
        // it.
        if (curPkgName == themePackageName) {
            setTitle(context.getString(com.zalrara.modulesystem.R.string.app_name))
            logoView.setImageResource(R.drawable.ic_icon)
            ViewVisibilityUtils.show(logoView)
            return
        }
        val themeManager = ThemeManager.Holder.INSTANCE
        themeManager.findTheme(themePackageName)?.let {
            setTitle(it.displayName)
            setIconDrawable(it.loadDrawable("keyboard_preview") ?: it.previewDrawable)
            return
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
