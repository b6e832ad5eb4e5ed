package app.localtheme

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.theme2.BaseTheme
import com.bralerix.widget.LocalThemeView
import com.ikeyboard.theme.pink.rgb.heart.R
import viewholder.ChildViewHolder

/**
 * One theme tile of the Mine tab's theme lists (app.stickers.ThemeGroupAdapter): the theme's preview
 * and name, marked while it is the keyboard's theme; a tap goes to the tile's [ThemeItemListener].
 */
class LocalThemeItem(val themeView: LocalThemeView) : ChildViewHolder(themeView) {

    interface ThemeItemListener {
        fun onThemeClick(view: LocalThemeView?, theme: BaseTheme?)
    }

    private val previewView: ImageView = themeView.findViewById(R.id.themePreview)
    private val nameView: TextView = themeView.findViewById(R.id.themeName)
    private val selectedView: View = themeView.findViewById(R.id.themeSelected)

    fun bind(theme: BaseTheme, selected: Boolean, listener: ThemeItemListener) {
        previewView.setImageDrawable(theme.previewDrawable)
        nameView.text = theme.displayName
        selectedView.visibility = if (selected) View.VISIBLE else View.GONE
        themeView.setOnClickListener { listener.onThemeClick(themeView, theme) }
    }

    companion object {
        fun create(parent: ViewGroup): LocalThemeItem = LocalThemeItem(
            LayoutInflater.from(parent.context).inflate(R.layout.item_local_theme, parent, false) as LocalThemeView
        )
    }
}
