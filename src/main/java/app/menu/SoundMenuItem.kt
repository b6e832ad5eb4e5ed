/*
 * Builds the keyboard menu's sound entry. createView inflates its layout and applies the title,
 * icon and red-point marker from fields set beforehand. It also installs a click listener that
 * opens the app's entry screen on the sound tab. Setters called before createView only record
 * values, which createView then applies, and after inflation they update the views directly.
 * updateRedPoint later re-reads a RedPointProvider to show or hide the marker, and needs
 * createView to have run first because it dereferences redPointView.
 */
package app.menu

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import appcontext.AppContextHolder
import app.splash.SplashArgs
import app.theme2.ThemeManager
import app.track.TrackDefaults
import app.util3.ActivityLauncher
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ui.entry.EntryActivity

class SoundMenuItem : MenuItem() {

    @JvmField var title: String? = null
    @JvmField var iconRes: Int = 0
    @JvmField var icon: Drawable? = null
    @JvmField var redIconRes: Int = 0
    @JvmField var redIcon: Drawable? = null
    @JvmField var clickListener: MenuClickListener? = null
    @JvmField var host: SoundMenuHost? = null
    @JvmField var provider: RedPointProvider? = null
    @JvmField var iconView: ImageView? = null
    @JvmField var redPointView: ImageView? = null
    /**
     * Initial marker visibility; createView applies it last, so it overrides the VISIBLE set when
     * a red icon is supplied.
     */
    @JvmField var redPointVisible: Boolean = false


    override fun createView(inflater: LayoutInflater): View {
        view = inflater.inflate(R.layout.layout_menu_item_sound_new, null)
        setTitle(title)

        // A positive resource id wins and gets the theme tint through setIconRes; otherwise the
        // drawable, possibly null, is shown untinted.
        if (iconRes > 0) {
            setIconRes(iconRes)
        } else {
            val d = icon
            val root = view
            if (root != null) {
                iconView = root.findViewById(com.alex.max.R.id.image)
                iconView!!.setImageDrawable(d)
            }
        }

        redPointView = view!!.findViewById(R.id.menu_red_point)

        // A resource id takes precedence over the drawable, but either one only chooses the marker
        // image, because redPointVisible below settles visibility.
        if (redIconRes > 0) {
            this.redIconRes = redIconRes
            if (view != null) {
                redPointView!!.setImageResource(redIconRes)
                redPointView!!.visibility = View.VISIBLE
            }
        } else if (redIcon != null) {
            this.redIcon = redIcon
            if (view != null) {
                redPointView!!.setImageDrawable(redIcon)
                redPointView!!.visibility = View.VISIBLE
            }
        }

        if (redPointVisible) {
            redPointView!!.visibility = View.VISIBLE
        } else {
            redPointView!!.visibility = View.GONE
        }

        // Replaced on each createView, so a listener assigned beforehand does not survive
        // inflation; clicks do nothing while host is null.
        clickListener = object : MenuClickListener {
            override fun onClick() {
                val host = this@SoundMenuItem.host
                if (host != null) {
                    TrackDefaults.openType = "keyboard_menu_sound"
                    val context: Context = AppContextHolder.getInstance().context
                    val args = SplashArgs()
                    args.mainTab = 2
                    args.childTab = 4
                    args.source = "keyboard_sound"
                    val intent = Intent(context, EntryActivity::class.java)
                    intent.putExtra("launcher_type", args.launcherType)
                    intent.putExtra("key_target", args.mainTab)
                    intent.putExtra("key_child_tab", args.childTab)
                    if (args.source.length > 0) {
                        intent.putExtra("key_source", args.source)
                    }
                    // NEW_TASK is required because the launch uses the application context rather
                    // than an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra("from_third_sound", true)
                    ActivityLauncher.start(context, intent)
                }
            }
        }
        return view!!
    }

    /**
     * Does nothing without a provider; with one, the provider's answer replaces any visibility
     * chosen in createView.
     */
    override fun updateRedPoint() {
        if (provider != null) {
            if (provider!!.shouldShowRedPoint()) {
                redPointView!!.visibility = View.VISIBLE
            } else {
                redPointView!!.visibility = View.GONE
            }
        }
    }

    /**
     * Before inflation only the id is stored for createView; after it, the image is swapped and
     * multiplied with the theme's colorSuggested, falling back to transparent.
     */
    fun setIconRes(res: Int) {
        iconRes = res
        val root = view
        if (root == null) {
            return
        }
        iconView = root.findViewById(com.alex.max.R.id.image)
        iconView!!.setImageResource(res)
        iconView!!.setColorFilter(ThemeManager.Holder.INSTANCE.getColor("colorSuggested", Color.TRANSPARENT), PorterDuff.Mode.MULTIPLY)
    }

    /**
     * Same store-then-apply pattern as setIconRes, with the text colour read from colorSuggested
     * on every call.
     */
    fun setTitle(text: String?) {
        title = text
        val root = view
        if (root == null) {
            return
        }
        val view: TextView = root.findViewById<AppCompatTextView>(com.alex.max.R.id.text)
        view.setTextColor(ThemeManager.Holder.INSTANCE.getColor("colorSuggested", Color.TRANSPARENT))
        view.text = text
    }


    override fun getClickListener(): MenuClickListener? {
        return clickListener
    }

    override fun getTitle(): String? {
        return title
    }


    /**
     * Only its presence is checked: a null host turns the click into a no-op.
     */
    interface SoundMenuHost


    interface RedPointProvider {
        fun shouldShowRedPoint(): Boolean
    }
}
