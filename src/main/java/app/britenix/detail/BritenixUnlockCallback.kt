/*
 * Connects the unlock sheet to the detail activity. showUnlockSheet opens the sheet with this
 * object as its page view, and the sheet's calls come back here. showLoading starts the view
 * model's save-as-unlocked download and logs the unlock, setTitle logs popup actions, and the two
 * slot getters choose ad slots by the activity's resType.
 */
package app.britenix.detail

import ads2.BannerAdSlot
import ads2.BaseAdSlot
import app.ui.holder2.PackPageView
import app.ui.holder2.PageListener
import app.unlock.UnlockSheetFragment
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ui.britenix.detail.BritenixDetailActivity
import java.lang.ref.WeakReference
import track.event.UnlockNameEvent
import track.event.UnlockRwEvent

class BritenixUnlockCallback(val detailActivity: BritenixDetailActivity) :PackPageView{
    internal var listenerRef: WeakReference<PageListener?>? = null
    fun showUnlockSheet(type: Int) {
        val factory = UnlockSheetFragment.factory
        factory.withMode(type)
        val fragment = factory.create(this)
        factory.show(fragment, detailActivity.supportFragmentManager)
    }


    override fun showLoading() {
        detailActivity.viewModel.startDownload()
        detailActivity.viewModel.trackUnlock()
    }

    override fun hideLoading() {
        detailActivity.hideLoading()
    }

    override fun setTitle(action: String) {
        detailActivity.viewModel.trackUnlockPopup(action)
    }

    override fun getPageType(): BannerAdSlot {
        // resType 1, or any value other than 2 or 3, maps to the Km slot.
        return when (detailActivity.resType) {
            1 -> UnlockNameEvent.Km
            2 -> UnlockNameEvent.Ta
            3 -> UnlockNameEvent.Qt
            else -> UnlockNameEvent.Km
        }

    }

    override fun getStyle(): BaseAdSlot {
        return when (detailActivity.resType) {
            1 -> UnlockRwEvent.Km
            2 -> UnlockRwEvent.Ta
            3 -> UnlockRwEvent.Qt
            else -> UnlockRwEvent.Km
        }
    }


    override fun setListener(listener: PageListener?) {
        // The listener is held weakly, so this callback does not keep it alive; each call replaces
        // the previous one.
        listenerRef = WeakReference<PageListener?>(listener)

    }
    override fun getName(): String {
        return detailActivity.getString(R.string.keyboards_unlock_title)
    }
}
