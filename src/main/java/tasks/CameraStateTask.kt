/*
 * Runnable that runs one of seven deferred actions chosen by opCode: camera close and audio sink
 * error callbacks, releasing one or two handles, static helper calls, and sending one custom app
 * event for an application id.
 */
package tasks

import android.hardware.SensorEvent
import android.hardware.camera2.CameraDevice
import audio.AudioEventListener
import com.applovin.impl.v9_2
import com.appsflyer.internal.AFj1xSDK
import com.facebook.appevents.d_2
import com.kwai.network.ad.gl_2
import dispatch.ReleasableHandle
import eventbridge.AppEventsSender

/**
 * The target and argument are cast to the types the opCode expects. A mismatched pair throws
 * ClassCastException.
 */
class CameraStateTask(val target: Any?, val argument: Any?, val opCode: Int): Runnable {
    override fun run() {
        when (opCode) {
            0 -> (target as CameraDeviceWrapper.StateCallbackExecutor).callback.onClosed(argument as CameraDevice?)
            1 -> {
                val handle = target as ReleasableHandle
                // The argument may be null. The target is always released, and before the argument.
                val other = argument as ReleasableHandle?
                handle.release()
                other?.release()
            }
            2 -> {
                val listener = (target as AudioEventListener.EventDispatcher).listener
                (argument as Exception).let(listener::onAudioSinkError)
            }
            3 -> v9_2.L(target as v9_2, argument as String)
            4 -> AFj1xSDK.a(target as AFj1xSDK, argument as SensorEvent)
            5 -> {
                sendCustomEvent((target as String), (argument as d_2))
            }
            else -> gl_2.a(target as gl_2, argument as Runnable)
        }
    }

    /**
     * Wraps the single event in a list because send takes a batch, tagged here with the custom app
     * events type.
     */
    private fun sendCustomEvent(applicationId: String, event: d_2) {
        val custom_app_events = AppEventsSender.EventType.CUSTOM_APP_EVENTS
        val singletonList = listOf(event)
        AppEventsSender.send(custom_app_events, applicationId, singletonList)
    }
}
