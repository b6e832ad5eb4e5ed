package com.quaberia.diy.theme.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Closes the DIY screens once the made theme is saved: the save screens send "action_finish_diy_event"
 * on the local broadcast manager, and each DIY screen registered for it finishes.
 */
abstract class DiyFinishReceiver : BroadcastReceiver() {
    abstract fun onFinish()

    fun createIntentFilter(): IntentFilter = IntentFilter(ACTION_FINISH_DIY)

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == ACTION_FINISH_DIY) onFinish()
    }

    companion object {
        const val ACTION_FINISH_DIY = "action_finish_diy_event"
    }
}
