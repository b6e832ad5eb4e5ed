/*
 * One listener type serves three unrelated callback interfaces. What first and second hold depends
 * on which callback fires, and each method casts them to the types it expects. Whoever creates it
 * must pass the matching pair, or the cast throws ClassCastException.
 */
package rewardedads

import valvabex.AdCallback
import ad.adapter.AdMobHelper
import android.content.Intent
import apkmonitor.ApkChangeListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.zalrara.modulesystem.workman.WorkMan
import com.kwai.network.ad.b0_2
import com.kwai.network.ad.j5_2
import com.kwai.network.ad.xk_2
import com.bralerix.receiver.ApkMonitorReceiver

class RewardCallback(
    val first: Any,
    val second: Any
) : OnUserEarnedRewardListener, b0_2.a_2.g_2, WorkMan.WorkSubmitCallback {
    // OnUserEarnedRewardListener
    override fun onUserEarnedReward(item: RewardItem) {
        // On this path first is the AdCallback and second is the RewardedInterstitialHolder, as
        // RewardedInterstitialHolder.show passes them. The callback is told first, then
        // AdMobHelper, with the holder's resolved oid.
        val callbackListener = first as AdCallback
        val holder = second as RewardedInterstitialHolder
        callbackListener.onRewardEarned()

        AdMobHelper.notifyRewarded(
            holder.resolveOid(),
            holder.rewardedInterstitialAd.adUnitId,
            holder.adUnit.mediationName
        )
    }

    // b0_2.a_2.g_2
    override fun a(
        source: b0_2.a_2?,
        firstValue: Int,
        secondValue: Int,
        thirdValue: Int,
        fourthValue: Int
    ) {
        val controller = first as j5_2
        val callId = second as xk_2.f_2
        // The source and all four ints are forwarded unchanged to j5_2.d.
        j5_2.d(controller, callId, source, firstValue, secondValue, thirdValue, fourthValue)
    }

    // WorkMan.WorkSubmitCallback
    override fun done(result: Any) {
        val intent = first as Intent
        val pkgName = second as String
        val errorMsg = result as String
        // Each listener whose weak reference still holds an object gets the intent action and
        // package name. Cleared references are skipped but stay in the collection.
        val it = ApkMonitorReceiver.listeners.iterator()
        while (it.hasNext()) {
            val ref = it.next()
            if (ref.get() != null) {
                val listener = ref.get() as ApkChangeListener
                listener.onApkChanged(intent.action, pkgName)
            }
        }
    }
}
