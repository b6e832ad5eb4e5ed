/*
 * Shows a loading bar, an error group with a retry button, or both. Two independent flags, loading
 * and error, drive it. Each setter updates its child's visibility, then the background, then the
 * view's own visibility, which is VISIBLE while either flag is set and GONE otherwise. The
 * constructor inflates the layout, builds the binding by hand, applies the styled attributes and
 * finally the initial state. Tapping retry shows the loading bar before calling retryListener.
 */
package com.bralerix.ui.weiget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.annotation.ColorRes
import app.ui.binding.ProgressGroupBinding
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.plugin.R.styleable
import compat.ResourceColors
import androidx.viewbinding.ViewBindings

class StatusPageView : FrameLayout {

    private var error = false
    private var loading = false
    private val binding: ProgressGroupBinding

    @ColorRes
    private var defaultBgColor = Color.WHITE

    @ColorRes
    private var pageBgColor = Color.WHITE

    var errorText: CharSequence = ""
        set(value) {
            field = value
            binding.titleText.text = value
        }

    private var applyBackground = false
    /**
     * Called after a retry tap has already switched loading on. With no listener the tap only
     * shows the bar.
     */
    var retryListener: (() -> Unit)? = null
        set(value) {
            field = value
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflated without attaching and then added as the single child, so the binding's root is
        // that child, not this FrameLayout.
        val root = LayoutInflater.from(context).inflate(R.layout.layout_status_page, this, false)
        addView(root)
        binding = root.run {
            // Throws NullPointerException naming the missing id, so a layout lacking any of these
            // views fails at construction.
            fun <T : View> requireView(id: Int): T =
                ViewBindings.findChildViewById<T>(root, id)
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

            val group = requireView<Group>(R.id.error_group)
            val titleText = requireView<AppCompatTextView>(R.id.errorTV)
            // Only checked for presence; it is not kept in the binding.
            requireView<AppCompatImageView>(R.id.ivEmpty)
            val loadingBar = requireView<ProgressBar>(R.id.loading_bar)
            val retryBtn = requireView<AppCompatTextView>(R.id.retryBtn)
            // The layout root must be a ConstraintLayout or this cast throws.
            ProgressGroupBinding(
                root as ConstraintLayout,
                group,
                titleText,
                loadingBar,
                retryBtn
            )
        }
        val typedArray = context.obtainStyledAttributes(attrs, styleable.StatusPageView)
        // The initial state is applied after applyBackground and the colours are read. The default
        // state of -1 changes nothing, and the view keeps its inflated visibility.
        val initialState = typedArray.getInt(6, DEFAULT_STATE)
        if (typedArray.hasValue(2)) {
            binding.titleText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                typedArray.getDrawable(2),
                null,
                null
            )
        }
        if (typedArray.hasValue(3)) {
            val text = typedArray.getString(3)
            val textColor = typedArray.getColor(4, Color.WHITE)
            // The default text size is 14 scaled pixels taken from the system display metrics.
            // With scaledDensity 3 this is 42 px, which is set in raw pixels below.
            val size = (Resources.getSystem().displayMetrics.scaledDensity * 14).toInt()
            val textSize = typedArray.getDimensionPixelSize(5, size)
            binding.titleText.text = text
            binding.titleText.setTextColor(textColor)
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }
        if (typedArray.hasValue(0)) {
            val drawableColor = typedArray.getColor(0, Color.WHITE)
            binding.loadingBar.indeterminateTintList = ColorStateList.valueOf(drawableColor)
        }
        applyBackground = typedArray.getBoolean(1, false)
        typedArray.recycle()
        // The tap does not clear the error flag, so the error group and the loading bar can both
        // be visible.
        binding.retryBtn.setOnClickListener {
            setLoadingVisible(true)
            retryListener?.invoke()
        }

        // Without applyBackground the colours stay white but are never used, since
        // updateBackground returns early.
        if (applyBackground) {
            defaultBgColor = ResourceColors.getColor(context, R.color.transparent)
            pageBgColor = ResourceColors.getColor(context, R.color.bg_common_page_color)
        }
        setState(initialState)
    }

    private fun setState(state: Int) {
        when (state) {
            STATE_LOADING -> setLoadingVisible(true)
            STATE_ERROR -> setErrorVisible(true)
            else -> {}
        }
    }

    /**
     * Only a visible error sets the page colour. Any loading change, shown or hidden, resets to
     * the default. So setErrorVisible(true) followed by setLoadingVisible(true) leaves the default
     * colour behind both groups.
     */
    fun updateBackground(errorPage: Boolean, visible: Boolean) {
        if (!applyBackground) return
        if (errorPage) {
            if (visible) {
                setBackgroundColor(pageBgColor)
            } else {
                setBackgroundColor(defaultBgColor)
            }
        } else {
            setBackgroundColor(defaultBgColor)
        }
    }

    fun updateVisibility() {
        visibility = if (loading || error) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setErrorVisible(visible: Boolean) {
        error = visible
        binding.errorGroup.isVisible = error
        updateBackground(true, error)
        updateVisibility()
    }

    fun setLoadingVisible(visible: Boolean) {
        loading = visible
        binding.loadingBar.isVisible = loading
        updateBackground(false, loading)
        updateVisibility()
    }

    /** An empty list shows the page's message, as an error does. */
    fun setEmptyVisible(visible: Boolean) = setErrorVisible(visible)

    /**
     * Same as setEmptyVisible.
     */
    fun setEmptyState(empty: Boolean) = setErrorVisible(empty)

    fun setLoadingState(loading: Boolean) = setLoadingVisible(loading)

    /**
     * Overrides any tint applied from the attribute in the constructor.
     */
    fun setLoadBarColor(color: Int) {
        binding.loadingBar.indeterminateTintList = ColorStateList.valueOf(color)
    }

    companion object {
        /**
         * These values are matched against the attribute read at index 6. Any other value,
         * including the default -1, leaves visibility as inflated.
         */
        private const val STATE_LOADING = 0
        private const val STATE_ERROR = 1
        private const val DEFAULT_STATE = -1
    }
}
