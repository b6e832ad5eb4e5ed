package com.bralerix.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import apkmonitor.ApkChangeListener
import rewardedads.RewardCallback
import java.lang.ref.WeakReference

/**
 * Receives the package broadcasts and passes the package name on to the listeners (through
 * RewardCallback, whose submit callback notifies them).
 */
class ApkMonitorReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val packageName = intent.data?.schemeSpecificPart ?: return
        RewardCallback(intent, packageName).done("")
    }

    companion object {
        /** Held weakly, so a listener that is gone is skipped. */
        @JvmField
        val listeners = ArrayList<WeakReference<ApkChangeListener>>()
    }
}
