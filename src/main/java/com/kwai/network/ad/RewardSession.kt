/*
 * Holds one reward ad's response, config and request, plus a rewarded flag; the riaid data is
 * decoded from the pack info the first time it is accessed.
 */
package com.kwai.network.ad

import com.kwai.network.framework.adCommon.model.KNAdInfo
import reward.RewardConfig
import reward.RewardRequest

class RewardSession(
	val rewardResponse: KNAdInfo,
	var rewardConfig: RewardConfig,
	var rewardRequest: RewardRequest,
) {
	val riaidProvider = lazy { StoryFileUtils.decodeRiaid(rewardResponse.knPackInfo?.riaidBase64Str) }
	var rewarded = false
	/**
	 * Looks up the request's own hash code in its id map; a missing entry gives an empty key.
	 */
	val requestKey: String =rewardRequest.requestIdMap.get(rewardRequest.hashCode().toString()) ?: ""
}
