package tasks

import colors.FontSelectFragment
import com.quaberia.diy.theme.res.font.model.DiyFontInfoItem

/**
 * Work posted to the DIY font page's list. Kind 7: once the fonts are laid out, the font saved
 * before a restart is selected again (downloaded first when it is not on the device yet).
 */
class FontRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            7 -> {
                val fragment = target as FontSelectFragment
                val position = fragment.lastSelectPosition
                val item = fragment.fontAdapter.items.getOrNull(position) as? DiyFontInfoItem ?: return
                if (item.info.isDownloaded) {
                    fragment.fontAdapter.selectPosition(position)
                    fragment.notifyFontSelected(item)
                } else {
                    fragment.fontAdapter.setLoadingPosition(position)
                    fragment.viewModel.downloadFont(item)
                }
            }
        }
    }
}
