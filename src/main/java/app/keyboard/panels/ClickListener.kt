package app.keyboard.panels

import android.view.View
import com.bralerix.ui.PartnerWebPageActivity
import com.bralerix.ui.britenix.detail.BritenixDetailActivity
import com.bralerix.ui.themes.download.recommend.textart.RecommendTextArtActivity
import remoteconfig.RemoteConfigTaskListener
import org.greenrobot.eventbus.EventBus

/**
 * type decides how target is cast: 0 and 3 ClipboardPanel, 1 PartnerWebPageActivity, 2
 * BritenixDetailActivity, else RecommendTextArtActivity. A mismatch throws ClassCastException on
 * click.
 */
class ClickListener(private val type: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                (target as ClipboardPanel).dismissPopup()
                RemoteConfigTaskListener.postEvent(38, null, EventBus.getDefault())
            }
            1 -> {
                (target as PartnerWebPageActivity).let {
                    // Steps back through web history first and closes only when there is none
                    // left.
                    if (it.binding.webView.canGoBack()) it.binding.webView.goBack()
                    else {
                        it.returnRewardResult()
                        it.finish()
                    }
                }
            }
            // The click is reported before the britenix is applied.
            2 -> (target as BritenixDetailActivity).startTryout()
            // The first-use tip goes away once it is tapped.
            3 -> (target as ClipboardPanel).tipView.visibility = View.GONE
            else -> {
                (target as RecommendTextArtActivity).let { it.finish() }
            }
        }
    }
}
