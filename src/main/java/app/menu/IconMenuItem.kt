package app.menu

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.theme2.ThemeManager
import com.ikeyboard.theme.pink.rgb.heart.R

/** A menu item with an icon and a title that hands its clicks to its host. */
open class IconMenuItem : MenuItem() {
    fun interface MenuItemHost {
        fun onClick(item: IconMenuItem)
    }

    @JvmField var host: MenuItemHost? = null
    @JvmField var title: String? = null
    @JvmField var iconRes = 0
    @JvmField var redPointVisible = false
    lateinit var redPointView: ImageView

    override fun createView(inflater: LayoutInflater): View {
        val root = inflater.inflate(R.layout.layout_menu_item_new, null)
        view = root
        setTitle(title)
        setIconRes(iconRes)
        redPointView = root.findViewById(R.id.menu_red_point)!!
        redPointView.visibility = if (redPointVisible) View.VISIBLE else View.GONE
        return root
    }

    fun setTitle(text: String?) {
        title = text
        val root = view ?: return
        val titleView = root.findViewById<TextView>(R.id.text)!!
        titleView.setTextColor(ThemeManager.getInstance().getColor("colorSuggested", Color.TRANSPARENT))
        titleView.text = text
    }

    fun setIconRes(res: Int) {
        iconRes = res
        val root = view ?: return
        if (res == 0) return
        val icon = root.findViewById<ImageView>(R.id.image)!!
        icon.setImageResource(res)
        icon.setColorFilter(ThemeManager.getInstance().getColor("colorSuggested", Color.TRANSPARENT), PorterDuff.Mode.MULTIPLY)
    }

    override fun getClickListener(): MenuClickListener = MenuClickListener { host?.onClick(this) }

    override fun getTitle(): String? = title
}
