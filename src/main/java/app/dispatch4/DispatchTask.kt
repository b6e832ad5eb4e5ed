/*
 * Runs one deferred call per instance, picked by kind, with both target and arg cast to that
 * kind's types. The main case handles camera state updates delivered through an observer wrapper.
 * Open-type states start a preview future chain once, while closing-type states and errors cancel
 * that chain and reset the stream to IDLE. Other kinds pass a payload to a receiver, report a
 * codec error, restart the view indexer's timer, or delegate.
 */
package app.dispatch4

import android.content.ComponentName
import android.util.Log
import androidx.camera.view.PreviewView
import com.applovin.impl.a7_2
import com.applovin.impl.br_2
import com.applovin.impl.d5_2
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import core.CameraInternal
import core.LiveObservable
import executors.ExecutorProvider
import futures.FutureChain
import futures.FutureUtils
import concurrent.FutureAdapter
import indexing.ViewIndexer
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Objects
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Future
import preview.CaptureWaiter
import preview.PreviewStartFunction
import preview.StreamStartCallback
import preview.StreamingStateFunction
import video.VideoEventListener

class DispatchTask(@JvmField val target: Any?, @JvmField val arg: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when(kind) {
            0-> (target as Dispatcher.Receiver).receive(arg as Payload)
            1-> {
                val wrapper = target as LiveObservable.ObserverWrapper<*>
                val result = arg as LiveObservable.Result<*>
                val idle = PreviewView.f_2.IDLE
                // Results that reach an inactive wrapper are dropped entirely.
                if (wrapper.active.get()) {
                    if (result.completedSuccessfully()) {
                        val observer = wrapper.observer
                        if (!result.completedSuccessfully()) {
                            throw IllegalStateException("Result contains an error. Does not contain a value.")
                        }
                        val value = result.value
                        val streamObserver = observer as androidx.camera.view.a_2
                        val state = value as CameraInternal.State
                        // Any state other than closing, closed, releasing or released comes here,
                        // but only opening, open and pending open act.
                        if (state != CameraInternal.State.CLOSING && state != CameraInternal.State.CLOSED
                            && state != CameraInternal.State.RELEASING && state != CameraInternal.State.RELEASED) {
                            if ((state == CameraInternal.State.OPENING || state == CameraInternal.State.OPEN
                                        || state == CameraInternal.State.PENDING_OPEN) && !streamObserver.f) {
                                val cameraInfo = streamObserver.a
                                streamObserver.a(idle)
                                val pendingCallbacks = ArrayList<Any?>()
                                // The chain waits through CaptureWaiter, then starts the preview
                                // asynchronously, then maps the result through
                                // StreamingStateFunction. Each step runs on the direct executor,
                                // on whichever thread finished the previous step.
                                val chain = FutureUtils.transform(
                                    FutureChain.from(FutureAdapter.getFuture(CaptureWaiter(streamObserver, cameraInfo, pendingCallbacks)))
                                        .transformAsync(PreviewStartFunction(streamObserver), ExecutorProvider.directExecutor()),
                                    StreamingStateFunction(streamObserver, 0),
                                    ExecutorProvider.directExecutor()
                                ) as FutureChain
                                streamObserver.e = chain
                                // StreamStartCallback gets the same pendingCallbacks list that
                                // CaptureWaiter was given.
                                FutureUtils.addCallback(chain, StreamStartCallback(streamObserver, pendingCallbacks, cameraInfo),
                                    ExecutorProvider.directExecutor())
                                streamObserver.f = true
                            }
                        } else {
                            streamObserver.a(idle)
                            // A chain is cancelled only if one was started. cancel(false) does not
                            // interrupt a running step, and clearing e lets a later open start
                            // afresh.
                            if (streamObserver.f) {
                                streamObserver.f = false
                                val future: Future<*>? = streamObserver.e
                                if (future != null) {
                                    future.cancel(false)
                                    streamObserver.e = null
                                }
                            }
                        }
                    } else {
                        // A failed result must carry an error; a missing one throws
                        // NullPointerException here. Any pending chain is cancelled whatever f
                        // holds.
                        Objects.requireNonNull(result.error)
                        val streamObserver = wrapper.observer as androidx.camera.view.a_2
                        val future: Future<*>? = streamObserver.e
                        if (future != null) {
                            future.cancel(false)
                            streamObserver.e = null
                        }
                        streamObserver.a(idle)
                    }
                }
            }
            2-> {
                val dispatcher = target as VideoEventListener.EventDispatcher
                val error = arg as Exception
                // The exception is passed unchanged to the listener on the thread running this
                // task.
                dispatcher.listener.onVideoCodecError(error)
            }
            3-> a7_2.a_2.f(target as a7_2.a_2, arg as a7_2)
            4-> br_2.a(target as br_2, arg as WeakReference<*>)
            5-> d5_2.f(target as d5_2, arg as ComponentName)
            6-> {
                val indexer = target as ViewIndexer
                val indexingTask = arg as TimerTask
                try {
                    val timer = indexer.indexingTimer
                    if (timer != null) {
                        timer.cancel()
                    }
                    indexer.lastSnapshot = null
                    val newTimer = Timer()
                    // Starts at once and repeats every 1000 ms on a fresh Timer thread, after the
                    // old timer is cancelled and lastSnapshot is cleared.
                    newTimer.scheduleAtFixedRate(indexingTask, 0L, 1000L)
                    indexer.indexingTimer = newTimer
                } catch (e: Exception) {
                    Log.e(ViewIndexer.TAG, "Error scheduling indexing job", e)
                }
            }
            else-> `BaseAdLoader$assetDownloadListener$1`.b(target as BaseAdLoader, arg as DownloadRequest)
        }
    }
}
