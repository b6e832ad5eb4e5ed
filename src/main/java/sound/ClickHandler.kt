/*
 * Routes a click by kind. Kind 0 treats owner as a SoundAdapter and passes data, as a SoundItem,
 * to its soundSelectedListener. Any other kind treats owner as a nullable StickerItemListener and
 * previews data as a StickerResViewItem. A cast throws if owner or data do not match kind.
 */
package sound

import android.view.View
import com.bralerix.data.model.Item
import com.bralerix.sound.model.SoundItem
import com.bralerix.ui.list.StickerResViewItem
import sticker.StickerItemListener

class ClickHandler(
    private val owner: Any,
    private val data: Any,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = owner as SoundAdapter
                val item = data as Item
                adapter.soundSelectedListener?.onValue(item as SoundItem)
            }
            else -> {
                val listener = owner as StickerItemListener?
                val item = data as StickerResViewItem
                listener?.onStickerPreview(item)
            }
        }
    }
}
