/*
 * Builds the holder for the apply-succeeded row by inflating apply_succeed_item and looking up its
 * views by ID by hand. The factory is the only construction path. It throws if the layout lacks
 * any of the three expected views.
 */
package app.ui.holder2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LabelBinding
import com.ikeyboard.theme.pink.rgb.heart.R
import com.ikeyboard.theme.pink.rgb.heart.R.id

class ApplySucceedViewHolder(
    val binding: LabelBinding
) : RecyclerView.ViewHolder(binding.rootView) {

    companion object {
        val FACTORY = ApplySucceedFactory()
    }

    class ApplySucceedFactory {
        fun create(parent: ViewGroup): ApplySucceedViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val rootView = inflater.inflate(R.layout.apply_succeed_item, parent, false)

            val okTV = rootView.findViewById<AppCompatTextView>(id.okTV)
            val resultIV = rootView.findViewById<AppCompatImageView>(id.resultIV)
            val resultTV = rootView.findViewById<AppCompatTextView>(id.resultTV)

            // All three views must exist, but the binding stores only the root, cast to
            // LinearLayout, and okTV.
            if(okTV != null && resultIV != null && resultTV != null) {
                val binding =  LabelBinding(rootView as LinearLayout, okTV)
                return ApplySucceedViewHolder(binding)
            } else {
                // The first missing ID in the order okTV, resultIV, resultTV is reported. For
                // example, with okTV present and resultIV absent, the message names resultIV.
                val missingId = when {
                    okTV == null -> id.okTV
                    resultIV == null -> id.resultIV
                    resultTV == null -> id.resultTV
                    else -> 0
                }
                throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(missingId)}")
            }
        }
    }
}
