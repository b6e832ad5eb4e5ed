package zallerio.detail

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The cool-font tab's preview of a keyboard (the theme pack page): a title ([binding].tvLabel) over three rows of
 * letter keys ([keyTextViews], QWERTY order, their plain letters in [keyLetters]). The tab writes each key in the
 * pack's cool font and tints the background with the colour of the pack's picture.
 */
class ZalleRioPreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** The preview's views the tab writes to. */
    class Binding(val tvLabel: TextView)

    val keyLetters: Array<String> = ROWS.joinToString("").map { it.toString() }.toTypedArray()
    val keyTextViews = ArrayList<TextView>()
    val binding: Binding

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val density = resources.displayMetrics.density
        val pad = (8 * density).toInt()
        setPadding(pad, pad, pad, pad)
        setBackgroundColor(Color.LTGRAY)
        val label = TextView(context).apply {
            gravity = Gravity.CENTER
            textSize = 16f
            setTextColor(Color.BLACK)
        }
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        binding = Binding(label)
        for (row in ROWS) {
            val rowView = LinearLayout(context).apply { gravity = Gravity.CENTER_HORIZONTAL }
            for (letter in row) {
                val key = TextView(context).apply {
                    text = letter.toString()
                    gravity = Gravity.CENTER
                    textSize = 15f
                    setTextColor(Color.BLACK)
                    setBackgroundColor(Color.WHITE)
                }
                val params = LayoutParams(0, (40 * density).toInt(), 1f)
                params.setMargins(pad / 4, pad / 4, pad / 4, pad / 4)
                rowView.addView(key, params)
                keyTextViews.add(key)
            }
            addView(rowView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    /** Tints the preview's background; null leaves it as it is. */
    fun setPreviewBackgroundColor(color: Int?) {
        if (color != null) setBackgroundColor(color)
    }

    private companion object {
        val ROWS = arrayOf("qwertyuiop", "asdfghjkl", "zxcvbnm")
    }
}
