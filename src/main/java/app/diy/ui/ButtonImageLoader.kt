package app.diy.ui

import android.graphics.drawable.Drawable
import com.bralerix.widget.show
import j8.g_2
import w7.s_2

class ButtonImageLoader(
    private val holder: ItemViewHolder,
) : g_2<Drawable> {

    /**
     * The button image stays hidden until a drawable arrives; this always returns true.
     */
    override fun b(data: Drawable): Boolean {
        this.holder.binding.ivButton.setImageDrawable(data)
        this.holder.binding.ivButton.show()
        return true
    }

    override fun a(e: s_2?) = Unit
}
