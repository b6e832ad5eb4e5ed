/*
 * Checks an AI background generation task once and moves the current DiyAiHelper item to a result.
 * With no network, a server-reported failure or polling run out, the item gets status 3 and
 * taskRunning is cleared. A task still pending re-posts statusPollAction after 1000 ms, so
 * repeated calls form the polling loop. A returned URL is downloaded through DiyAiHelper.lock,
 * then the item gets status 2 and a generated event is reported.
 */
package app.diy.ai

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast
import app.ai.AiRemoteDataSource
import app.torrazo.track.TorraZoTracker
import app.tasks.PageStatusUtils
import app.track.TrackReporter
import com.ikeyboard.theme.pink.rgb.heart.R
import appcontext.AppContextHolder

internal suspend fun queryDiyBgAiItem(taskId: String) {
    val item = DiyAiHelper.currentItem.value
    val netWorkInfo = AppContextHolder.get().context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // activeNetworkInfo can throw, and a throw is handled the same as having no network.
    val activeNetworkInfo = try {
        netWorkInfo.activeNetworkInfo
    } catch (e: Exception) {
        null
    }
    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
        DiyAiHelper.taskRunning.value = false
        item?.let {
            it.status = 3
            PageStatusUtils.postValue(0, DiyAiHelper.taskStatus)
            DiyAiHelper.currentItemLiveData.value = it
            TorraZoTracker.trackAiFailed(it, DiyAiHelper.pollRounds * 10)
        }
        Toast.makeText(
            AppContextHolder.get().context,
            R.string.network_error,
            Toast.LENGTH_SHORT
        ).show()
        return
    }
    val details = AiRemoteDataSource.getAIGenerateItem(taskId)
    if (details?.url.isNullOrEmpty()) {
        if (details == null || !details.isFailed) {
            // Once pollRounds reaches 60, a task that is still pending ends the same way as a
            // reported failure.
            if (DiyAiHelper.pollRounds < 60) {
                // Result not ready yet: poll again in a second
                DiyAiHelper.mainHandler.postDelayed(
                    DiyAiHelper.statusPollAction,
                    1000
                )
            } else {
                DiyAiHelper.taskRunning.value = false
                item?.let {
                    it.status = 3
                    DiyAiHelper.stopProgress(0)
                    DiyAiHelper.currentItemLiveData.value = it
                    TorraZoTracker.trackAiFailed(it, DiyAiHelper.pollRounds * 10)
                }
            }
        } else {
            DiyAiHelper.taskRunning.value = false
            item?.let {
                it.status = 3
                DiyAiHelper.stopProgress(0)
                DiyAiHelper.currentItemLiveData.value = it
                TorraZoTracker.trackAiFailed(it, DiyAiHelper.pollRounds * 10)
            }
        }
    } else {
        item?.let {
            it.targetOnlineUrl = details?.url
            // A null download result leaves targetUri null, but status still becomes 2.
            val targetOnlineUri = DiyAiHelper.lock.download(
                AppContextHolder.get().context,
                it.targetOnlineUrl ?: ""
            )
            it.targetUri = targetOnlineUri?.toString()
            it.status = 2
            DiyAiHelper.stopProgress(100)
            DiyAiHelper.currentItemLiveData.value = it
            val timeCost = DiyAiHelper.pollRounds * 10
            val trackSpec = TorraZoTracker.newBaseSpec()
            trackSpec.putExtra("status", TorraZoTracker.statusOf(it))
            trackSpec.putExtra("name", it.item?.featureDesc.orEmpty())
            trackSpec.putExtra("time", timeCost.toString())
            TrackReporter.report("ai_unlock_page", "generated", trackSpec)
        }
        // taskRunning is cleared after the item update, and it is cleared even when no current
        // item exists.
        DiyAiHelper.taskRunning.value = false
    }
    // This runs on every path except the no-network return, including while polling continues, so
    // an inquiry is tracked on each round.
    item?.let {
        TorraZoTracker.trackAiInquire(it, DiyAiHelper.pollRounds * 10)
    }
}
