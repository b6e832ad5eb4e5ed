/*
 * Counts how many cover pages are stacked and notifies observers when the count matches the index
 * they watch. A show checks the count before it rises, and a hide checks it after it falls. So an
 * index-0 observer hears about the first page opening and the last one closing. Observers are
 * dropped when their lifecycle owner is destroyed.
 */
package com.bralerix.plugin.ad

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.o0_2

object AdCoverManager {
    private val observers = ArrayList<CoverObserver>()
    var coverPageCount = 0 // 全局公用，showAdCovered 时+1，hideAdCovered 时-1，最小为0，观察者全部移除时清零

    /**
     * From count 0, index-0 observers get onShow and the count becomes 1, so a second call reaches
     * only index-1 observers.
     */
    fun showAdCovered() {
        observers.forEach {
            if (coverPageCount == it.getCoverIndex()) {
                it.onShow()
            }
        }
        ++coverPageCount
        if (o0_2.u) {
            Log.d("AdCoverManager", "showAdCovered()-> coverPageMethodCount = $coverPageCount")
        }
    }

    fun hideAdCovered() {
        --coverPageCount
        // A hide at 0 is clamped back to 0 and still sends onHide to index-0 observers.
        if (coverPageCount < 0) {
            coverPageCount = 0
        }
        observers.forEach {
            if (coverPageCount == it.getCoverIndex()) {
                it.onHide()
            }
        }
        if (o0_2.u) {
            Log.d("AdCoverManager", "hideAdCovered()-> coverPageMethodCount = $coverPageCount")
        }
    }

    @JvmStatic
    fun addObserver(lifecycleOwner: LifecycleOwner, observer: CoverObserver) {
        observers.apply {
            // An observer already present is ignored, so a second owner gets no removal hook for
            // it.
            if (!contains(observer)) {
                add(observer)

                lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onCreate(owner: LifecycleOwner) {}

                    override fun onStart(owner: LifecycleOwner) {}

                    override fun onResume(owner: LifecycleOwner) {}

                    override fun onPause(owner: LifecycleOwner) {}

                    override fun onStop(owner: LifecycleOwner) {}

                    override fun onDestroy(owner: LifecycleOwner) {
                        observers.remove(observer)
                        if (observers.isEmpty()) {
                            coverPageCount = 0
                        }
                    }
                })

                if (o0_2.u) {
                    Log.d("AdCoverManager", "addObserver()-> coverPageMethodCount = $coverPageCount")
                }
            }
        }
    }

    interface CoverObserver {
        fun onHide()
        fun onShow()

        // 计数等于该值时才会收到 onShow/onHide
        fun getCoverIndex(): Int
    }

    abstract class CoverObserverAdapter : CoverObserver {
        /**
         * Subclasses of the adapter watch index 0, so they react only to the first cover opening
         * and the last one closing.
         */
        override fun getCoverIndex() = 0
    }
}
