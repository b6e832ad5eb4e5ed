package app.zallerio.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.preferences.ChangeListener
import clipboard.InputUtils
import com.bralerix.zallerio.model.ZalleRioResouce
import com.ikeyboard.theme.pink.rgb.heart.R
import generator.CoolFontGenerator

/**
 * The Mine tab's cool fonts (ZalleRioManagementFragment fills [fonts]: the plain font first, then the added
 * ones). The applied font carries the applied badge; a tap applies a font, or, while this keyboard is not
 * set up, asks [selectionListener] to open the keyboard setup. While the page is visible ([pageVisible])
 * each added font shows a delete icon that takes it off the keyboard.
 */
class FontListAdapter(
    private var context: Context?,
    @JvmField var emptyStateHandler: EmptyStateHandler?
) : RecyclerView.Adapter<FontListAdapter.FontViewHolder>() {

    /** Told the visibility (View.VISIBLE or GONE) of the page's empty view when the list changes. */
    fun interface EmptyStateHandler {
        fun onEmptyStateChanged(visibility: Int)
    }

    class FontViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val previewText: AppCompatTextView = itemView.findViewById(R.id.tvPreview)
        val appliedIcon: AppCompatImageView = itemView.findViewById(R.id.ivApplied)
        val deleteIcon: AppCompatImageView = itemView.findViewById(R.id.iv_del)
    }

    @JvmField
    val fonts = ArrayList<ZalleRioResouce>()

    @JvmField
    var selectionListener: ChangeListener? = null

    @JvmField
    var pageVisible = false

    /** True while the list shows fonts (the empty view and its "find more" are hidden then). */
    val loaded: Boolean
        get() = fonts.isNotEmpty()

    override fun getItemCount(): Int = fonts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontViewHolder {
        val ctx = context ?: parent.context.also { context = it }
        return FontViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_cool_font_management, parent, false))
    }

    override fun onBindViewHolder(holder: FontViewHolder, position: Int) {
        val font = fonts[position]
        val generator = CoolFontGenerator.getManager()
        holder.previewText.text = font.mPreview
        holder.appliedIcon.visibility = if (generator.getCurrentResource() == font) View.VISIBLE else View.INVISIBLE
        // The plain font can't be removed.
        holder.deleteIcon.visibility = if (pageVisible && font.key.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        holder.deleteIcon.setOnClickListener { remove(font) }
        holder.itemView.setOnClickListener { view -> apply(view, font) }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun apply(view: View, font: ZalleRioResouce) {
        if (InputUtils.isImeDisabled(view.context)) {
            selectionListener?.onEventReceived(null)
            return
        }
        CoolFontGenerator.getManager().applyResource(view.context, font)
        notifyDataSetChanged()
    }

    /** As the page fills the list: with only the plain font left, the list empties and the empty view shows. */
    @SuppressLint("NotifyDataSetChanged")
    private fun remove(font: ZalleRioResouce) {
        CoolFontGenerator.getManager().removeZalleRio(font)
        fonts.remove(font)
        if (fonts.size <= 1) {
            fonts.clear()
            emptyStateHandler?.onEmptyStateChanged(View.VISIBLE)
        }
        notifyDataSetChanged()
    }
}
