/*
 * Idle-time task that starts a subscription-state refresh on its own coroutine scope once billing
 * is initialized.
 */
package com.bralerix.ui.main

import ads2.AdManager
import android.util.Log
import com.kk.subscribe.sdk.BillingHelper
import kotlinx.coroutines.launch
import subscribe.RefreshSubscribeState
import subscribe.Subscribe

/**
 * 主线程空闲时刷新订阅状态
 */
object RefreshSubscribeAction : () -> Unit {
    override fun invoke(){
        // Before initialization it only logs under the debug flag, then does nothing.
        if (!BillingHelper.initialized.get()) {
            if (AdManager.debug) {
                Log.e("Subscribe", "refreshSubscribeState: billing sdk not init")
            }
        } else {
            Subscribe.scope.launch { RefreshSubscribeState().run() }
        }
    }
}
