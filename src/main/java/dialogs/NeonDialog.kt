package dialogs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

/** The older creator's dialog: a message or a custom view, and a negative and an action (positive) button. */
class NeonDialog(val builder: Builder) : Dialog(builder.context) {
    val actionButton: TextView

    init {
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(48, 48, 48, 24) }
        builder.message?.let { root.addView(TextView(context).apply { text = it; if (builder.contentColorSet) setTextColor(builder.contentColor) }) }
        builder.customView?.let { root.addView(it) }
        val buttons = LinearLayout(context)
        button(buttons, builder.negativeText, builder.negativeColor, builder.negativeColorSet, builder.negativeCallback)
        actionButton = button(buttons, builder.positiveText, builder.positiveColor, builder.positiveColorSet, builder.positiveCallback)
        root.addView(buttons)
        setContentView(root)
        setCancelable(builder.cancelable)
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside)
    }

    private fun button(row: LinearLayout, text: CharSequence?, color: Int, colorSet: Boolean, callback: ButtonCallback?) =
        TextView(context).apply {
            this.text = text
            if (colorSet) setTextColor(color)
            visibility = if (text == null) View.GONE else View.VISIBLE
            setPadding(24, 24, 24, 24)
            setOnClickListener { callback?.onClick(this@NeonDialog) }
            row.addView(this)
        }

    fun interface ButtonCallback {
        fun onClick(dialog: NeonDialog)
    }

    class Builder(val context: Context) {
        var message: CharSequence? = null
        var contentColor = 0
        var contentColorSet = false
        var positiveText: CharSequence? = null
        var positiveColor = 0
        var positiveColorSet = false
        var positiveCallback: ButtonCallback? = null
        var negativeText: CharSequence? = null
        var negativeColor = 0
        var negativeColorSet = false
        var negativeCallback: ButtonCallback? = null
        var customView: View? = null
        var cancelable = true
        var canceledOnTouchOutside = true

        fun setMessage(text: CharSequence) = apply { message = text }
        fun setPositiveText(@StringRes id: Int) = apply { positiveText = context.getText(id) }
        fun setNegativeText(@StringRes id: Int) = apply { negativeText = context.getText(id) }
        fun setCustomView(@LayoutRes id: Int) = apply { customView = LayoutInflater.from(context).inflate(id, null) }
    }
}
