/*
 * Turns ad action events into tracking requests. It finds the first track entry whose action type
 * matches, sends each non-empty URL with the play time and the event's params, and logs a failure
 * event when nothing was sent.
 */
package com.kwai.network.ad

import com.kwai.network.framework.adCommon.model.KNAdInfo
import listener.AdVideoListener
import org.json.JSONObject

class AdTrackReporter(
	private val adInfo: KNAdInfo?,
	private val trackId: String?,
	private val listener: AdVideoListener?,
	private val playTimeProvider: () -> Long
) : AdEventHandler {
    override fun onAction(event: AdAction) {
        val actionType = StoryFileUtils.parseInt(event.params?.get("ACTION_TYPE"))
        val params = mutableMapOf<String, String>()
        // PLAY_TIME is added first, so an event param with the same key overwrites it.
        params["PLAY_TIME"] = playTimeProvider().toString()
        event.params?.run { params.putAll(this) }
        // action type 23 reports playback completion
        if (actionType == 23) listener?.onAdPlayComplete()
        var trackSent = false
        val creativeId = adInfo?.creativeId
        // Only the first matching entry is used; later entries of the same type are ignored.
        adInfo?.adTrackInfo?.firstOrNull { trackInfo -> actionType == trackInfo.actionType }?.let { trackInfo ->
            trackInfo.adTrackUrl?.forEach { trackUrl ->
                if (!trackUrl.url.isNullOrEmpty()) {
                    trackSent = true
                    ExecutorFactory.execute(TrackRequest(trackUrl.url), params)
                }
            }
        }
        // This also fires when adInfo is null or the matching entry has no non-empty URL.
        if (!trackSent) AdLogger.reporter.report("alliance_ad_log_failed", JSONObject().apply {
            put("track_id", trackId)
            put("creative_id", creativeId)
            put("msg", actionType.toString())
        })
    }
}
