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
 * obj0 and obj1 are cast to the types the opCode expects. A mismatched pair throws
 * ClassCastException.
 */
class CameraStateTask(val obj0: Any?, val obj1: Any?, val opCode: Int): Runnable {
    override fun run() {
        when (opCode) {
            0 -> (obj0 as CameraDeviceWrapper.StateCallbackExecutor).callback.onClosed(obj1 as CameraDevice?)
            1 -> {
                val handle = obj0 as ReleasableHandle
                // obj1 may be null. obj0 is always released, and before obj1.
                val other = obj1 as ReleasableHandle?
                handle.release()
                other?.release()
            }
            2 -> {
                val t = (obj0 as AudioEventListener.EventDispatcher).listener
                (obj1 as Exception).let(t::onAudioSinkError)
            }
            3 -> v9_2.L(obj0 as v9_2, obj1 as String)
            4 -> AFj1xSDK.a(obj0 as AFj1xSDK, obj1 as SensorEvent)
            5 -> {
                sendCustomEvent((obj0 as String), (obj1 as d_2))
            }
            else -> gl_2.a(obj0 as gl_2, obj1 as Runnable)
        }
    }

    private fun sendCustomEvent(applicationId: String, event: d_2) {
        val custom_app_events = AppEventsSender.EventType.CUSTOM_APP_EVENTS
        // The event is sent as a one-element list under the custom app events type.
        val singletonList = listOf(event)
        AppEventsSender.send(custom_app_events, applicationId, singletonList)
    }
}
