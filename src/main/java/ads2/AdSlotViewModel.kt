/*
 * Keeps a first-in-first-out queue of slot ids waiting for a banner, and publishes through
 * LiveData both the id at the head of the queue and each (id, banner) pair once a loaded banner is
 * handed out. Requests enter through enqueue or scheduleShow. scheduleShow posts a ShowAdTask,
 * which either calls showAd at once or asks the holder to show. The load callback serves the head
 * id when a banner arrives. All state changes use setValue, so every call must run on the main
 * thread.
 */
package ads2

import valvabex.AdListener2
import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ads.base.BaseBannerAd
import appcontext.AppContextHolder
import java.util.LinkedList

abstract class AdSlotViewModel : ViewModel() {
    /**
     * Ids in arrival order, without duplicates; the head is the value that currentId exposes.
     */
    private val pendingIds = LinkedList<Int>()
    private val currentId = MutableLiveData<Int?>()
    private val readyAd = MutableLiveData<Pair<Int, BaseBannerAd>?>()

    val currentIdData: LiveData<Int?> = currentId
    val readyAdData: LiveData<Pair<Int, BaseBannerAd>?> = readyAd
    val adEventCallback = AdEventCallback()

    abstract fun currentHolder(): BannerAdSlot?

    init {
        // The callback is registered during construction, so onAdLoaded can serve ids that are
        // queued later.
        currentHolder()?.addListener(adEventCallback)
    }

    override fun onCleared() {
        currentHolder()?.setListener(adEventCallback)
    }

    fun enqueue(id: Int) {
        // With no holder, the id is dropped and nothing is published.
        currentHolder() ?: return
        // A repeated id keeps its first place: enqueue(3), enqueue(5), enqueue(3) leaves [3, 5]
        // and publishes 3.
        if (!pendingIds.contains(id)) pendingIds.offerLast(id)
        currentId.setValue(pendingIds.peekFirst())
    }

    fun showAd(id: Int) {
        // With no loaded banner, the queue is unchanged and the same head is published again.
        val banner = currentHolder()?.getLoadedAd()
        if (banner != null) {
            // The id is removed wherever it sits in the queue. The next head, or null when the
            // queue is empty, is published after the ready pair.
            pendingIds.remove(id)
            readyAd.setValue(Pair(id, banner))
        }
        currentId.setValue(pendingIds.peekFirst())
    }

    fun scheduleShow(activity: Activity, id: Int) {
        val ctx = AppContextHolder.get()
        // Posting defers the decision to the handler's thread, where ShowAdTask checks the
        // activity first.
        ctx.getHandler().post(ShowAdTask(activity, this, id))
    }

    inner class AdEventCallback : AdListener2 {
        override fun onAdLoadStarted(oid: String) {}
        override fun onAdLoaded(oid: String) {
            if (pendingIds.isNotEmpty()) {
                // Each load event serves only the head id: with [3, 5], one load delivers a banner
                // for 3 and then publishes 5.
                val id = pendingIds.peekFirst() ?: return
                showAd(id)
            }
        }
        override fun onAdLoadError(oid: String, error: String) {
            AdListener2.AdErrorLogger.logLoadError(oid, error)
            // A failed load clears the published id but keeps the queue, so the next successful
            // load still serves its head.
            currentId.setValue(null)
        }
        override fun onAdEvent(event: BaseBannerAd?) {}
        override fun onAdShowed(oid: String) {}
        override fun onAdFailedToShow(oid: String, error: String) {
            AdListener2.AdErrorLogger.logShowError(oid, error)
        }
        override fun onAdClosed(oid: String) {}
        override fun onRewardEarned(oid: String) {}
    }
}
