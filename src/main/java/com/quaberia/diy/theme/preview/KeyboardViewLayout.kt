/*
 * Draws a live keyboard preview for a custom theme by inflating one keyboard layout and restyling
 * its keys from a CustomTheme2: text color and font, key backgrounds by border style, divider
 * color, margins and the key popup. The keys are grouped into lists by role, and the lists
 * overlap, so one view can be changed by several loops; the order of those loops decides which
 * margin or background wins. setDefaultButtonStyle and setKeyBorderStyle both rerun
 * applyLayoutMargins and then applyPopupStyle, while text, font, background and effect are set
 * through their own setters. A main-thread Handler plays the selected button effect on random
 * middle keys three times, 500 ms apart, and getViewBitmap snapshots the finished preview.
 */
package com.quaberia.diy.theme.preview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.billingclient.api.h0_2
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.res.effect.ButtonEffectItem
import com.bralerix.data.model.font.FontInfo
import com.bralerix.model.CustomTheme2
import com.bralerix.widget.hide
import com.bralerix.widget.show
import app.ui.binding.ItemKeyboardViewLayoutBinding
import app.util2.DisplayUtils
import keyboard.menu.ThemeEffectRenderer
import app.listener2.ViewClickListener
import app.ad.BitmapFileWriter
import app.ad.DeviceInfo
import androidx.viewbinding.ViewBindings
import java.io.FileInputStream
import java.util.Random

class KeyboardViewLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Built once in init from views looked up by id, so every later method can reach a child view
     * without calling findViewById again.
     */
    val binding: ItemKeyboardViewLayoutBinding
    /**
     * Holds tv1 to tv27 in that order, 27 entries in all; the effect handler picks keys by their
     * index in this list.
     */
    val keyTextViews: ArrayList<AppCompatTextView>
    val tagTextViews: ArrayList<AppCompatTextView>
    val spaceKeyTextViews: ArrayList<AppCompatTextView>
    val functionTextViews: ArrayList<AppCompatTextView>
    val dividers: ArrayList<View>
    val iconViews: ArrayList<AppCompatImageView>
    /**
     * Holds the views that get per-key margins and backgrounds: the ten tag containers stand in
     * for tv1 to tv10, followed by tv11 to tv26 and function5.
     */
    val keyViews: ArrayList<View>
    /**
     * Mixes icon containers with text function keys; several of these views are also in
     * functionTextViews or in the margin lists.
     */
    val functionKeyViews: ArrayList<View>
    /**
     * leftMarginViews, rightMarginViews and bottomMarginViews hold the views at the keyboard's
     * edges, which applyLayoutMargins gives a doubled margin on that side.
     */
    val leftMarginViews: ArrayList<View>
    val rightMarginViews: ArrayList<View>
    val bottomMarginViews: ArrayList<View>
    /**
     * Maps an icon view id to the drawable that setKbTextColor tints; an id with no entry reads
     * back as 0.
     */
    val iconDrawableIds: SparseIntArray
    private val clickListener: ViewClickListener
    /**
     * Counts the renders in the current effect chain: 1 and 2 schedule the next render, and 3
     * resets the count to 0 and stops the chain.
     */
    private var effectCount = 0
    /**
     * The handler reads this on every message, so assigning it directly changes the next render
     * without restarting the chain; setCurrentButtonEffect is the way to restart it.
     */
    var currentEffect: ButtonEffectItem? = null
    private val effectHandler: KeyEffectHandler

    var type = TYPE_DEFAULT

    /**
     * Created on the main looper, so handleMessage runs on the UI thread and may touch views
     * directly.
     */
    private inner class KeyEffectHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            // Only this inflated root's own visibility is checked, and returning here neither
            // counts nor reschedules, so a hidden preview ends the chain.
            if (binding.root.visibility != VISIBLE) {
                return
            }
            try {
                // A null effect returns from handleMessage itself, not only from the try block, so
                // the chain stops without counting.
                val bei = currentEffect ?: return
                // With 27 keys this is nextInt(13) + 6, which gives an index from 6 to 18, so
                // effects land on keys near the middle of the list rather than the first or last
                // ones.
                val keyIndex = Random().nextInt(keyTextViews.size / 2) + keyTextViews.size / 4
                // The image is decoded from currentImagePath on every render, and the stream is
                // closed by use; a missing or unreadable file throws, and the catch below logs it.
                ThemeEffectRenderer.showEffect(
                    binding.layoutButtonAnimator, bei.effectType,
                    FileInputStream(bei.currentImagePath).use { BitmapFactory.decodeStream(it) },
                    keyTextViews[keyIndex]
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached after a successful render and after a caught exception, so a failing render
            // still counts toward the three. Worked example: count 1 gives a repeat at 500 ms,
            // count 2 a repeat at 1000 ms, and count 3 resets and ends the chain.
            effectCount++
            if (effectCount % 3 == 0) {
                effectCount = 0
            } else {
                sendEmptyMessageDelayed(0, 500)
            }
        }
    }

    init {
        // Inflated without attaching and then added by hand, so the layout's ConstraintLayout
        // becomes the single child of this FrameLayout.
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.item_keyboard_view_layout, this, false)
        addView(view)

        // Looks a child up by id inside the inflated view and throws, naming the resource, if it
        // is absent, so a layout with missing ids fails during construction. The binding arguments
        // below are positional, so their order must follow the binding constructor's parameter
        // order.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // gesture_line and previewKeyboard must exist but are not kept in the binding
        binding = ItemKeyboardViewLayoutBinding(
            view as ConstraintLayout,
            requireChild(R.id.addition),
            requireChild(R.id.background),
            requireChild(R.id.divider_1),
            requireChild(R.id.divider_2),
            requireChild(R.id.flKbToolbar),
            requireChild(R.id.function3),
            requireChild(R.id.function4),
            requireChild(R.id.function5),
            requireChild<AppCompatTextView>(R.id.function6).also {
                requireChild<AppCompatImageView>(R.id.gesture_line)
            },
            requireChild(R.id.icon1),
            requireChild(R.id.icon4),
            requireChild(R.id.icon5),
            requireChild(R.id.icon6),
            requireChild(R.id.icon8),
            requireChild(R.id.icon_container4),
            requireChild(R.id.icon_container5),
            requireChild(R.id.icon_container6),
            requireChild(R.id.icon_container8),
            view as ConstraintLayout,
            requireChild(R.id.key_tag_container1),
            requireChild(R.id.key_tag_container10),
            requireChild(R.id.key_tag_container2),
            requireChild(R.id.key_tag_container3),
            requireChild(R.id.key_tag_container4),
            requireChild(R.id.key_tag_container5),
            requireChild(R.id.key_tag_container6),
            requireChild(R.id.key_tag_container7),
            requireChild(R.id.key_tag_container8),
            requireChild(R.id.key_tag_container9),
            requireChild(R.id.layout_button_animator),
            requireChild(R.id.layout_function),
            requireChild(R.id.popup),
            requireChild<FrameLayout>(R.id.popup_content).also {
                requireChild<LinearLayout>(R.id.previewKeyboard)
            },
            requireChild(R.id.tag1),
            requireChild(R.id.tag10),
            requireChild(R.id.tag2),
            requireChild(R.id.tag3),
            requireChild(R.id.tag4),
            requireChild(R.id.tag5),
            requireChild(R.id.tag6),
            requireChild(R.id.tag7),
            requireChild(R.id.tag8),
            requireChild(R.id.tag9),
            requireChild(R.id.tv1),
            requireChild(R.id.tv10),
            requireChild(R.id.tv11),
            requireChild(R.id.tv12),
            requireChild(R.id.tv13),
            requireChild(R.id.tv14),
            requireChild(R.id.tv15),
            requireChild(R.id.tv16),
            requireChild(R.id.tv17),
            requireChild(R.id.tv18),
            requireChild(R.id.tv19),
            requireChild(R.id.tv2),
            requireChild(R.id.tv20),
            requireChild(R.id.tv21),
            requireChild(R.id.tv22),
            requireChild(R.id.tv23),
            requireChild(R.id.tv24),
            requireChild(R.id.tv25),
            requireChild(R.id.tv26),
            requireChild(R.id.tv27),
            requireChild(R.id.tv3),
            requireChild(R.id.tv4),
            requireChild(R.id.tv5),
            requireChild(R.id.tv6),
            requireChild(R.id.tv7),
            requireChild(R.id.tv8),
            requireChild(R.id.tv9)
        )

        // All lists are filled here from the binding, before any setter can run, since every
        // styling method loops over them.
        keyTextViews = ArrayList()
        keyTextViews.add(binding.tv1)
        keyTextViews.add(binding.tv2)
        keyTextViews.add(binding.tv3)
        keyTextViews.add(binding.tv4)
        keyTextViews.add(binding.tv5)
        keyTextViews.add(binding.tv6)
        keyTextViews.add(binding.tv7)
        keyTextViews.add(binding.tv8)
        keyTextViews.add(binding.tv9)
        keyTextViews.add(binding.tv10)
        keyTextViews.add(binding.tv11)
        keyTextViews.add(binding.tv12)
        keyTextViews.add(binding.tv13)
        keyTextViews.add(binding.tv14)
        keyTextViews.add(binding.tv15)
        keyTextViews.add(binding.tv16)
        keyTextViews.add(binding.tv17)
        keyTextViews.add(binding.tv18)
        keyTextViews.add(binding.tv19)
        keyTextViews.add(binding.tv20)
        keyTextViews.add(binding.tv21)
        keyTextViews.add(binding.tv22)
        keyTextViews.add(binding.tv23)
        keyTextViews.add(binding.tv24)
        keyTextViews.add(binding.tv25)
        keyTextViews.add(binding.tv26)
        keyTextViews.add(binding.tv27)

        tagTextViews = ArrayList()
        tagTextViews.add(binding.tag1)
        tagTextViews.add(binding.tag2)
        tagTextViews.add(binding.tag3)
        tagTextViews.add(binding.tag4)
        tagTextViews.add(binding.tag5)
        tagTextViews.add(binding.tag6)
        tagTextViews.add(binding.tag7)
        tagTextViews.add(binding.tag8)
        tagTextViews.add(binding.tag9)
        tagTextViews.add(binding.tag10)

        this.spaceKeyTextViews = arrayListOf()
        this.spaceKeyTextViews.add(binding.function5)

        functionTextViews = ArrayList()
        functionTextViews.add(binding.function3)
        functionTextViews.add(binding.function4)
        functionTextViews.add(binding.function6)

        dividers = ArrayList()
        dividers.add(binding.divider1)
        dividers.add(binding.divider2)

        iconViews = ArrayList()
        iconViews.add(binding.icon1)
        iconViews.add(binding.icon6)
        iconViews.add(binding.icon8)
        iconViews.add(binding.icon4)
        iconViews.add(binding.icon5)

        // tv27 is not in this list, so applyLayoutMargins and the border styles leave its margins
        // and background unchanged.
        keyViews =
            ArrayList()
        keyViews.add(binding.keyTagContainer1)
        keyViews.add(binding.keyTagContainer2)
        keyViews.add(binding.keyTagContainer3)
        keyViews.add(binding.keyTagContainer4)
        keyViews.add(binding.keyTagContainer5)
        keyViews.add(binding.keyTagContainer6)
        keyViews.add(binding.keyTagContainer7)
        keyViews.add(binding.keyTagContainer8)
        keyViews.add(binding.keyTagContainer9)
        keyViews.add(binding.keyTagContainer10)
        keyViews.add(binding.tv11)
        keyViews.add(binding.tv12)
        keyViews.add(binding.tv13)
        keyViews.add(binding.tv14)
        keyViews.add(binding.tv15)
        keyViews.add(binding.tv16)
        keyViews.add(binding.tv17)
        keyViews.add(binding.tv18)
        keyViews.add(binding.tv19)
        keyViews.add(binding.tv20)
        keyViews.add(binding.tv21)
        keyViews.add(binding.tv22)
        keyViews.add(binding.tv23)
        keyViews.add(binding.tv24)
        keyViews.add(binding.tv25)
        keyViews.add(binding.tv26)
        keyViews.add(binding.function5)

        functionKeyViews =
            ArrayList()
        functionKeyViews.add(binding.iconContainer4)
        functionKeyViews.add(binding.iconContainer5)
        functionKeyViews.add(binding.function3)
        functionKeyViews.add(binding.iconContainer6)
        functionKeyViews.add(binding.function4)
        functionKeyViews.add(binding.function6)
        functionKeyViews.add(binding.iconContainer8)

        leftMarginViews =
            ArrayList()
        leftMarginViews.add(binding.keyTagContainer1)
        leftMarginViews.add(binding.tv11)
        leftMarginViews.add(binding.iconContainer4)
        leftMarginViews.add(binding.function3)

        rightMarginViews =
            ArrayList()
        rightMarginViews.add(binding.keyTagContainer10)
        rightMarginViews.add(binding.tv19)
        rightMarginViews.add(binding.iconContainer5)
        rightMarginViews.add(binding.iconContainer8)

        bottomMarginViews =
            ArrayList()
        bottomMarginViews.add(binding.function3)
        bottomMarginViews.add(binding.iconContainer6)
        bottomMarginViews.add(binding.function4)
        bottomMarginViews.add(binding.function5)
        bottomMarginViews.add(binding.function6)
        bottomMarginViews.add(binding.iconContainer8)

        // Created before the listener loop, but filled only at the end of init; nothing reads it
        // until setKbTextColor.
        iconDrawableIds = SparseIntArray()
        clickListener = ViewClickListener(this, 0)
        effectHandler = KeyEffectHandler(Looper.getMainLooper())
        val allViewLists: MutableList<List<View>> = ArrayList()
        allViewLists.add(keyTextViews)
        allViewLists.add(tagTextViews)
        allViewLists.add(spaceKeyTextViews)
        allViewLists.add(functionTextViews)
        allViewLists.add(iconViews)
        allViewLists.add(dividers)
        allViewLists.add(keyViews)
        allViewLists.add(functionKeyViews)
        allViewLists.add(leftMarginViews)
        allViewLists.add(rightMarginViews)
        allViewLists.add(bottomMarginViews)
        // A view that sits in several lists has the same listener set more than once and keeps
        // that one listener.
        for (viewList in allViewLists) {
            for (v in viewList) {
                v.setOnClickListener(clickListener)
            }
        }
        // The root gets the listener too, so taps between keys also reach clickListener.
        binding.rootLayout.setOnClickListener(clickListener)

        // 初始化图标资源映射
        iconDrawableIds.put(R.id.icon1, R.drawable.diy_more_option_button)
        iconDrawableIds.put(R.id.icon6, R.drawable.sym_keyboard_smiley_purple)
        iconDrawableIds.put(R.id.icon8, R.drawable.sym_keyboard_return_purple)
        iconDrawableIds.put(R.id.icon4, R.drawable.sym_keyboard_shift_locked_purple)
        iconDrawableIds.put(R.id.icon5, R.drawable.sym_keyboard_delete_purple)
        iconDrawableIds.put(R.id.gesture_line, R.drawable.ic_generic_custom_theme_gesture_line)
    }

    private fun setDividerColor(color: Int) {
        for (divider in dividers) {
            divider.setBackgroundColor(color)
            // Undoes the INVISIBLE set by border styles 1 and 2.
            divider.visibility = View.VISIBLE
        }
        // Besides the dividers, the function row's background takes the same color, and show() is
        // called on it, because border styles 1 and 2 set that background to transparent.
        binding.layoutFunction.setBackgroundColor(color)
        binding.layoutFunction.show()
    }

    fun resetTypeface() {
        val tf: Typeface = Typeface.DEFAULT
        for (tv in keyTextViews) {
            tv.typeface = tf
        }
    }

    /**
     * Margins come from the custom_keyboard_key_margin dimension. Later loops override earlier
     * ones for views that appear in several lists, so the loop order must stay as it is. Worked
     * example: function3 ends with left 2m, right m and bottom 2m, and iconContainer8 with left m,
     * right 2m and bottom 2m.
     */
    fun applyLayoutMargins() {
        val keyMargin: Int = resources.getDimensionPixelSize(R.dimen.custom_keyboard_key_margin)
        for (v in keyViews) {
            val lp: ViewGroup.LayoutParams = v.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.leftMargin = keyMargin
                lp.rightMargin = keyMargin
            }
            v.layoutParams = lp
        }
        // Function keys are also cleared to transparent here, which clears any background set
        // earlier by border style 2 until setKeyBorderStyle sets it again.
        for (v in functionKeyViews) {
            v.setBackgroundColor(Color.TRANSPARENT)
            val lp: ViewGroup.LayoutParams = v.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.leftMargin = keyMargin
                lp.rightMargin = keyMargin
            }
            v.layoutParams = lp
        }
        for (tv in spaceKeyTextViews) {
            val lp: ViewGroup.LayoutParams = tv.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.leftMargin = keyMargin
                lp.rightMargin = keyMargin
            }
            tv.layoutParams = lp
        }
        // Only the left margin is doubled; the right margin keeps the value set in the loops
        // above.
        for (v in leftMarginViews) {
            v.setBackgroundColor(Color.TRANSPARENT)
            val lp: ViewGroup.LayoutParams = v.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.leftMargin = 2 * keyMargin
            }
            v.layoutParams = lp
        }
        for (v in rightMarginViews) {
            v.setBackgroundColor(Color.TRANSPARENT)
            val lp: ViewGroup.LayoutParams = v.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.rightMargin = 2 * keyMargin
            }
            v.layoutParams = lp
        }
        for (v in bottomMarginViews) {
            v.setBackgroundColor(Color.TRANSPARENT)
            val lp: ViewGroup.LayoutParams = v.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.bottomMargin = 2 * keyMargin
            }
            v.layoutParams = lp
        }
        // The widths are fixed fractions of the screen width, truncated by toInt. Worked example:
        // on a 1080 px screen, iconContainer4 and iconContainer5 get 162 px, function3 gets 129 px
        // (from 129.6) and iconContainer6 gets 81 px.
        val screenWidth: Float = DisplayUtils.screenWidth.toFloat()
        val toolbarKeyWidth: Float = screenWidth * 0.15f
        val settingsKeyWidth: Float = screenWidth * 0.12f
        val backKeyWidth: Float = screenWidth * 0.075f
        // The cast throws ClassCastException unless the container's parent is a LinearLayout, so
        // these four views must stay inside linear rows.
        val iconContainer4Params = binding.iconContainer4.layoutParams as LinearLayout.LayoutParams
        iconContainer4Params.width = toolbarKeyWidth.toInt()
        binding.iconContainer4.layoutParams = iconContainer4Params
        val iconContainer5Params = binding.iconContainer5.layoutParams as LinearLayout.LayoutParams
        iconContainer5Params.width = toolbarKeyWidth.toInt()
        binding.iconContainer5.layoutParams = iconContainer5Params
        val function3Params = binding.function3.layoutParams as LinearLayout.LayoutParams
        function3Params.width = settingsKeyWidth.toInt()
        binding.function3.layoutParams = function3Params
        val iconContainer6Params = binding.iconContainer6.layoutParams as LinearLayout.LayoutParams
        iconContainer6Params.width = backKeyWidth.toInt()
        binding.iconContainer6.layoutParams = iconContainer6Params
    }

    /**
     * Sets the popup's size for the theme's flat flag and then its background.
     */
    fun applyPopupStyle(context: Context, theme: CustomTheme2) {
        // Writes back into the caller's theme, so the popup color stays fully opaque for every
        // later reader of that object.
        theme.popupBackgroundColor = BitmapFileWriter.withAlpha(255, theme.popupBackgroundColor)
        setPopupLayoutParams(theme.buttonInfo.isFlat)
        // In the old style the bundled popup background is tinted in place, and only ShapeDrawable
        // and GradientDrawable are recolored; any other drawable type keeps its own color.
        if (theme.buttonInfo.isOldStyle) {
            binding.popupContent.setBackgroundResource(R.drawable.keyboard_key_popup_background)
            val drawable: Drawable? = binding.popupContent.background
            if (drawable is ShapeDrawable) {
                drawable.paint.color = theme.popupBackgroundColor
            } else if (drawable is GradientDrawable) {
                drawable.setColor(theme.popupBackgroundColor)
            }
            binding.popupContent.background = drawable
        } else {
            // Newer styles replace the background with whatever drawable the theme builds.
            binding.popupContent.background = theme.createPopupDrawable(context)
        }
    }

    /**
     * The framework calls this only when the view is inflated from XML; it sets the flat popup
     * geometry and hides the addition view.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setPopupLayoutParams(true)
        binding.addition.hide()
    }

    /**
     * A null theme is ignored. Otherwise this produces the flat look: margins are reset, key
     * backgrounds cleared, dividers drawn with the theme's border alpha and color, and the popup
     * restyled.
     */
    fun setDefaultButtonStyle(theme: CustomTheme2?) {
        if (theme == null) {
            return
        }
        val finalAlpha: Int = theme.keyBorderOpacity
        val finalColor: Int = theme.dividerColor
        val context: Context = getContext().applicationContext
        applyLayoutMargins()
        for (v in keyViews) {
            v.setBackgroundColor(Color.TRANSPARENT)
        }
        for (v in functionKeyViews) {
            v.setBackgroundColor(Color.TRANSPARENT)
        }
        setDividerColor(BitmapFileWriter.withAlpha(finalAlpha, finalColor))
        applyPopupStyle(context, theme)
    }

    /**
     * Text views get the color combined with textAlpha, but the icons are tinted with the plain
     * textColor, so the theme's text alpha does not apply to the icons.
     */
    fun setKbTextColor(theme: CustomTheme2) {
        val textColor: Int = theme.textColor
        val finalTextColor: Int = BitmapFileWriter.withAlpha(theme.textAlpha, textColor)
        for (tv in keyTextViews) {
            tv.setTextColor(finalTextColor)
        }
        for (tv in functionTextViews) {
            tv.setTextColor(finalTextColor)
        }
        // Each icon's drawable is looked up by view id in iconDrawableIds; all five icon views are
        // mapped in init.
        for (iv in iconViews) {
            iv.setImageBitmap(
                BitmapFileWriter.createTintedBitmap(
                    resources,
                    iconDrawableIds.get(iv.id),
                    textColor
                )
            )
        }
        for (tv in tagTextViews) {
            tv.setTextColor(finalTextColor)
        }
        for (spaceTv in spaceKeyTextViews) {
            spaceTv.setTextColor(finalTextColor)
        }
    }

    /**
     * Only the 27 key labels change font; tag, function and space labels keep theirs. A null font
     * restores Typeface.DEFAULT.
     */
    fun setKbTextFont(theme: CustomTheme2) {
        val fontInfo: FontInfo? = theme.font
        if (fontInfo == null) {
            resetTypeface()
            return
        }
        // The typeface is built with the application context, so it does not hold on to this
        // view's context.
        val tf: Typeface = fontInfo.createTypeface(getContext().applicationContext)
        for (tv in keyTextViews) {
            tv.typeface = tf
        }
    }

    /**
     * Removing pending messages and zeroing the count first keeps two chains from overlapping when
     * the effect changes during a chain; passing null stops the chain.
     */
    fun setCurrentButtonEffect(item: ButtonEffectItem?) {
        currentEffect = item
        // A newly set effect plays its chain of three renders on the keys.
        effectHandler.removeMessages(0)
        effectCount = 0
        if (item != null) effectHandler.sendEmptyMessage(0)
    }

    fun setKbBackground(bitmap: Bitmap?) {
        binding.background.setImageBitmap(bitmap)
    }

    fun setKbBackgroundDrawable(drawable: Drawable?) {
        binding.background.setImageDrawable(drawable)
    }

    /**
     * Rebuilds margins first, then key backgrounds for border style 0, 1 or 2, then the popup. Any
     * other style value changes only margins and the popup.
     */
    fun setKeyBorderStyle(theme: CustomTheme2) {
        val style: Int = theme.getKeyBorderStyle()
        val borderAlpha: Int = theme.keyBorderOpacity
        val borderColor: Int = theme.dividerColor
        val context: Context = getContext().applicationContext
        applyLayoutMargins()
        when (style) {
            // Style 2 gives every key group a theme-built background.
            2 -> {
                for (v in dividers) {
                    // INVISIBLE, so the dividers keep their layout space.
                    v.visibility = View.INVISIBLE
                }
                binding.layoutFunction.setBackgroundColor(Color.TRANSPARENT)
                for (v in keyViews) {
                    v.background = theme.createKeyBackground(context)
                }
                for (v in functionKeyViews) {
                    v.background = theme.createFunctionKeyBackground(context)
                }
                // function5 is also in keyViews, so it first gets a key background and then this
                // space background replaces it; this loop must come after the keyViews loop.
                for (tv in spaceKeyTextViews) {
                    tv.background = theme.createSpaceKeyBackground(context)
                }
            }
            // Style 1 gives only the character keys a background, and function keys are cleared to
            // transparent; function5 keeps the plain key background here.
            1 -> {
                for (v in dividers) {
                    v.visibility = View.INVISIBLE
                }
                binding.layoutFunction.setBackgroundColor(Color.TRANSPARENT)
                for (v in keyViews) {
                    v.background = theme.createKeyBackground(context)
                }
                for (v in functionKeyViews) {
                    v.setBackgroundColor(Color.TRANSPARENT)
                }
            }
            // Style 0 clears every key background and brings the dividers and the function row
            // back through setDividerColor.
            0 -> {
                for (v in keyViews) {
                    v.setBackgroundColor(Color.TRANSPARENT)
                }
                for (v in functionKeyViews) {
                    v.setBackgroundColor(Color.TRANSPARENT)
                }
                setDividerColor(BitmapFileWriter.withAlpha(borderAlpha, borderColor))
            }
        }
        applyPopupStyle(context, theme)
    }

    /**
     * Sizes the popup as one key wide, placed one key plus the margin in from the right and above
     * the bottom two key rows.
     */
    fun setPopupLayoutParams(isFlat: Boolean) {
        val margin: Int = h0_2.b(getContext(), 16f)
        val leftWidth: Int = DeviceInfo.getScreenWidth(getContext()) - margin * 2
        // Worked example: on a 1080 px screen, if the margin comes to 48 px, leftWidth is 984 and
        // keyWidth is 984 / 9 = 109 after integer division, which makes rightMargin 157.
        val keyWidth: Int = leftWidth / 9
        val rightMargin: Int = margin + keyWidth
        val buttonHeight: Int =
            getContext().resources.getDimensionPixelSize(R.dimen.custom_keyboard_key_height)
        val height: Int = if (isFlat) context
            .resources.getDimensionPixelSize(R.dimen.custom_keyboard_popup_content_height_flat)
        else context.resources
            .getDimensionPixelSize(R.dimen.custom_keyboard_popup_content_height_normal)
        // The bottom margin is two key heights plus a small gap, which lifts the popup above the
        // last two rows.
        val bottomMargin: Int =
            buttonHeight * 2 + h0_2.b(getContext(), 10f)
        // The cast throws if the popup's layout params are not of this LayoutParams type.
        val lpPopup = binding.popup.layoutParams as LayoutParams
        lpPopup.width = keyWidth
        lpPopup.rightMargin = rightMargin
        lpPopup.bottomMargin = bottomMargin
        binding.popup.layoutParams = lpPopup
        // Assigning the same params object back is what triggers a new layout; changing the height
        // field alone would not be laid out again.
        binding.popupContent.layoutParams.height = height
        binding.popupContent.layoutParams = binding.popupContent.layoutParams
        binding.tag1.layoutParams.height = buttonHeight
        binding.tag1.layoutParams = binding.tag1.layoutParams
    }

    /**
     * Returns null instead of throwing; for example, before the first layout, a width or height of
     * 0 makes createBitmap fail, and the catch turns that into null.
     */
    fun getViewBitmap(): Bitmap? {
        try {
            // RGB_565 has no alpha channel, so transparent areas cannot be kept and are filled
            // first below.
            val newBitmap: Bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.RGB_565)
            val canvas: Canvas = Canvas(newBitmap)
            // This reads the background view's own background drawable, not the bitmap set through
            // setKbBackground; when that is null, white is painted under the preview instead.
            val bgDrawable: Drawable? = binding.background.background
            if (bgDrawable != null) {
                bgDrawable.draw(canvas)
            } else {
                canvas.drawColor(Color.WHITE)
            }
            // The whole view tree is then drawn over that base, including the background image and
            // all keys.
            this.draw(canvas)
            return newBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    companion object {
        const val TYPE_DEFAULT = 0
    }
}
