/*
 * Hides the fragment's ad container while an ad cover is shown and shows it again when the cover
 * hides. Both steps do nothing if the binding or container is null. The reported cover index is
 * always 0.
 */
package app.ui.click

import app.ui.binding.HorizontalListBinding2
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.widget.ViewVisibilityUtils

class AdCoverCallback(val owner: SelleDorUnlockFragment) : AdCoverManager.CoverObserver {

    override fun onShow() {
        val bind = owner.binding as HorizontalListBinding2?
        bind?.adContainer?.let { view ->
            ViewVisibilityUtils.hide(view)
        }
    }

    override fun onHide() {
        val bind = owner.binding as HorizontalListBinding2?
        bind?.adContainer?.let { view ->
            ViewVisibilityUtils.show(view)
        }
    }

    override fun getCoverIndex(): Int {
        return 0
    }

}
