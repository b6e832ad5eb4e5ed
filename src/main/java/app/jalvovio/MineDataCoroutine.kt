/*
 * Starts the profile load and the emoticon load at the same time, waits for both, and then
 * replaces the host adapter's items with the profiles followed by the emoticons. The callback must
 * be a ClickCallbackAdapter. The update is skipped when its host is detached or has no adapter.
 */
package app.jalvovio

import android.view.View
import app.talleto.ClickCallbackAdapter
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun BritenixRepository.MineDataCoroutine(localCallback: BritenixRepository.BritenixCallback) =
    coroutineScope {
        val britenixDeferred = async {
            BritenixTaskCoroutine()
        }
        val motionDeferred = async {
            MotionTaskCoroutine()
        }
        val dataList = ArrayList<Any>()
        val britenixList = britenixDeferred.await()
        val motionList = motionDeferred.await()
        // An unchecked cast, so any other BritenixCallback implementation throws
        // ClassCastException here.
        val callbackAdapter = localCallback as ClickCallbackAdapter
        // This check comes after both awaits because the host can be detached while the loads are
        // running.
        if (!callbackAdapter.host.isAdded || callbackAdapter.host.activity == null) return@coroutineScope
        dataList.addAll(britenixList)
        dataList.addAll(motionList)
        val adapter = callbackAdapter.host.adapter ?: return@coroutineScope
        adapter.items.clear()
        adapter.items.addAll(dataList)
        val visible: Int
        // Both lists empty: View.VISIBLE goes to setLoadingVisibility. Otherwise View.GONE does.
        if (adapter.items.size == 0) {
            visible = View.VISIBLE
            adapter.items.clear()
        } else {
            visible = View.GONE
        }
        if (adapter.listener != null) {
            adapter.listener?.setLoadingVisibility(visible)
        }
        adapter.notifyDataSetChanged()
    }
