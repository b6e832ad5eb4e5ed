/*
 * Builds the keyboard menu's theme entry and, when a pending tip allows it, animates its icon
 * once. createView inflates the layout, applies the title, icon and red-point state, and installs
 * a click listener. That listener closes the keyboard menu and input window, opens the entry
 * screen on the theme section and clears the keyboard-theme red dot. updateRedPoint refreshes the
 * marker from its provider and starts the one-shot animation chosen by animType, which onDismiss
 * cancels. Both updateRedPoint and the click assume createView has already set redPointView.
 */
package app.menu

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import appcontext.AppContextHolder
import action.ActionEvent
import app.guide.TipState
import reddot.RedDotStore
import keyboard.menu.AppUtils
import app.splash.SplashArgs
import app.theme2.ThemeManager
import app.tip.TipPlayer
import app.track.TrackDefaults
import app.util3.ActivityLauncher
import com.android.inputmethod.latin.LatinIME
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ui.entry.EntryActivity

class ThemeMenuItem : MenuItem() {

    @JvmField var title: String? = null
    @JvmField var iconRes: Int = 0
    @JvmField var icon: Drawable? = null
    @JvmField var clickListener: MenuClickListener? = null
    @JvmField var host: ThemeMenuHost? = null
    @JvmField var provider: RedPointProvider? = null
    @JvmField var iconView: ImageView? = null
    @JvmField var redPointView: ImageView? = null
    @JvmField var redPointVisible: Boolean = false
    /**
     * Held so onDismiss can cancel a running animation; only updateRedPoint creates it.
     */
    @JvmField var animator: ObjectAnimator? = null

    // 1 = no animation, 2 = pulse, 3 = horizontal shake, 4 = vertical bounce
    @JvmField var animType = 1

    override fun createView(inflater: LayoutInflater): View {
        view = inflater.inflate(R.layout.layout_menu_item_new, null)
        setTitle(title)

        // Positive resource ids are tinted via setIconRes; a plain drawable is shown as is, even
        // when null.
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
        if (redPointVisible) {
            redPointView!!.visibility = View.VISIBLE
        } else {
            redPointView!!.visibility = View.GONE
        }

        // Recreated on each createView; clicks do nothing until a host is set.
        clickListener = object : MenuClickListener {
            override fun onClick() {
                val host = this@ThemeMenuItem.host
                if (host != null) {
                    val context: Context = AppContextHolder.getInstance().context
                    TrackDefaults.openType = "keyboard_menu_theme"
                    // The menu and the IME window are hidden before the launch so neither stays
                    // visible over the screen being opened.
                    AppUtils.dismiss(ActionEvent.BOARD_MENU)
                    LatinIME.instance.hideWindow()
                    val args = SplashArgs()
                    args.mainTab = 0
                    args.childTab = 21
                    args.source = "theme_more"
                    val intent = Intent(context, EntryActivity::class.java)
                    intent.putExtra("launcher_type", args.launcherType)
                    intent.putExtra("key_target", args.mainTab)
                    intent.putExtra("key_child_tab", args.childTab)
                    if (args.source.length > 0) {
                        intent.putExtra("key_source", args.source)
                    }
                    // NEW_TASK is needed because the context is the application context, not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra("from_third", true)
                    ActivityLauncher.start(context, intent)
                    // Only state 1 is cleared; the field and view are updated too, so the marker
                    // disappears at once rather than at the next updateRedPoint.
                    if (RedDotStore.state(RedDotStore.RedDotKey.RD_KB_THEME) == 1) {
                        RedDotStore.clear(RedDotStore.RedDotKey.RD_KB_THEME)
                        redPointVisible = false
                        redPointView!!.visibility = View.GONE
                    }
                }
            }
        }
        return view!!
    }

    override fun updateRedPoint() {
        if (provider != null) {
            if (provider!!.shouldShowRedPoint()) {
                redPointView!!.visibility = View.VISIBLE
            } else {
                redPointView!!.visibility = View.GONE
            }
        }
        // Type 1 skips the tip logic entirely, leaving the TipState flags set.
        if (animType != 1) {
            if (TipState.shouldAnimate && TipPlayer.get().canPlay()) {
                // Consume the pending tip so the animation runs only once
                var flag = false
                // Both TipState flags must still be set; once cleared, a later updateRedPoint sees
                // shouldAnimate false and returns early.
                if (TipState.shouldAnimate && TipState.canPlay) {
                    TipState.shouldAnimate = false
                    TipState.canPlay = false
                    flag = true
                }
                if (flag) {
                    if (iconView != null) {
                        if (animType == 2) {
                            // Pulse: each 800 ms cycle scales 1.0 to 1.2 and back, and repeatCount
                            // 3 gives four cycles, about 3.2 s in total, at constant speed.
                            val pvhX1 = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.2f, 1.0f)
                            val pvhY1 = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.2f, 1.0f)
                            animator = ObjectAnimator.ofPropertyValuesHolder(iconView, pvhX1, pvhY1).also {
                                it.repeatCount = 3
                                it.duration = 800L
                                it.addListener(IconAnimatorListener())
                                it.interpolator = LinearInterpolator()
                            }
                        } else if (animType == 3) {
                            // Seven keyframes split each 800 ms cycle into six steps of about 133
                            // ms, giving two 25 px nudges left per cycle, four cycles in all, with
                            // the animator's default interpolator.
                            animator = ObjectAnimator.ofFloat(iconView, "translationX", 0.0f, 0.0f, -25f, 0.0f, -25.0f, 0.0f, 0.0f).also {
                                it.repeatCount = 3
                                it.duration = 800L
                            }
                        } else if (animType == 4) {
                            // Same keyframes as the shake but on translationY, so the icon hops up
                            // 25 px twice per cycle.
                            animator = ObjectAnimator.ofFloat(iconView, "translationY", 0.0f, 0.0f, -25f, 0.0f, -25.0f, 0.0f, 0.0f).also {
                                it.repeatCount = 3
                                it.duration = 800L
                            }
                        }

                        if (animator != null && !animator!!.isRunning) {
                            animator!!.start()
                        }
                    }
                    // Recorded even when iconView is null or animType matched no branch, so the
                    // tip counts as played without any visible animation.
                    TipPlayer.get().markPlayed()
                }
            }
        }
    }

    /**
     * Before createView only the id is kept; afterwards the image is replaced and multiplied with
     * the theme's colorSuggested, falling back to transparent.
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
     * Stores the text for createView or, once inflated, writes it with the colorSuggested text
     * colour.
     */
    fun setTitle(text: String?) {
        title = text

        val root = view
        if (root == null) {
            return
        }
        val titleView: TextView = root.findViewById<AppCompatTextView>(com.alex.max.R.id.text)
        titleView.setTextColor(ThemeManager.Holder.INSTANCE.getColor("colorSuggested", Color.TRANSPARENT))
        titleView.text = text
    }

    /**
     * Cancelling and dropping the animator stops a pulse or shake still running when the menu
     * closes.
     */
    override fun onDismiss() {
        if (animator != null) {
            animator!!.cancel()
            animator = null
        }
    }

    override fun getClickListener(): MenuClickListener? {
        return clickListener
    }

    override fun getTitle(): String? {
        return title
    }


    /**
     * A null host disables the click action; nothing else is read from it.
     */
    interface ThemeMenuHost

    interface RedPointProvider {
        fun shouldShowRedPoint(): Boolean
    }
}
