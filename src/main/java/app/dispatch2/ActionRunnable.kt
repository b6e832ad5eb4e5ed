/*
 * Runs one of nine unrelated actions on `target`, chosen by `type` and fixed at construction; each
 * branch first casts `target` to the class it needs, so a mismatched pair throws
 * ClassCastException when run. The actions cover notifying a session of its current state,
 * signalling a ready surface, retrying a camera open, recreating an activity, showing a progress
 * bar, calling SDK internals, sending a playback event before releasing listeners, and focusing a
 * chat input. Any type outside 0–8 falls to the chat fragment branch.
 */
package app.dispatch2

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.te_2
import com.appsflyer.internal.AFb1tSDK
import com.appsflyer.internal.AFd1fSDK
import app.ad.FeatureFlags
import ai.chat.unlock.AiAssistChatFragment
import app.analytics.PlaybackAnalytics
import app.compat.RecreateHelper
import app.compat.TokenCheckRunnable
import app.compat.UnregisterCallbacksRunnable
import app.display.DisplaySurfaceHolder
import app.ui.binding.EditorBinding

class ActionRunnable(@JvmField val target: Any, @JvmField val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val notifier = target as SessionStateNotifier
                // The state is read when the runnable executes, not when it was posted, so
                // listeners get the latest value.
                notifier.notifyState(notifier.session.state)
            }
            1 -> {
                val holder = target as DisplaySurfaceHolder
                // Nothing happens while the surface is null; a null callback is skipped by the
                // safe call.
                if (holder.surface != null) {
                    holder.callback?.onSurfaceReady()
                }
            }
            2 -> {
                val task = target as CameraController.RetryTask
                // The retry opens only if the controller is still in state 2 when this runs; in
                // any other state it is dropped.
                if (task.controller.state == 2) {
                    task.controller.open(false)
                }
            }
            3 -> {
                val activity = target as Activity
                // A finishing activity is left alone, so no branch recreates it.
                if (!activity.isFinishing) {
                    var handled = true
                    // From API 28 the plain recreate is used; the reflective path below runs only
                    // on older releases where the needed reflected members were found.
                    if (Build.VERSION.SDK_INT >= 28) {
                        activity.recreate()
                    } else if ((!RecreateHelper.needsRelaunch() || RecreateHelper.relaunchMethod != null)
                        && (RecreateHelper.stopMethod != null || RecreateHelper.stopMethodAlt != null)
                    ) {
                        // Older releases relaunch the activity through reflection where possible.
                        try {
                            // A null token or null activity thread sets handled to false, so the
                            // plain recreate at the end runs instead.
                            val token = RecreateHelper.tokenField.get(activity)
                            if (token != null) {
                                val activityThread = RecreateHelper.mainThreadField.get(activity)
                                if (activityThread != null) {
                                    val application = activity.application
                                    // The lifecycle callbacks are registered and the token check
                                    // is posted before the relaunch call, so they are in place
                                    // when the relaunch happens.
                                    val callbacks = RecreateHelper.LifecycleCheck(activity)
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                    val handler = RecreateHelper.mainHandler
                                    handler.post(TokenCheckRunnable(callbacks, token))
                                    try {
                                        if (RecreateHelper.needsRelaunch()) {
                                            RecreateHelper.relaunchMethod.invoke(
                                                activityThread, token, null, null, 0, false, null, null, false, false
                                            )
                                        } else {
                                            activity.recreate()
                                        }
                                    } catch (e: Throwable) {
                                        // On failure, unregistering is still posted and the
                                        // throwable is rethrown; the outer catch then sets handled
                                        // to false, so recreate() runs as a fallback.
                                        RecreateHelper.mainHandler.post(UnregisterCallbacksRunnable(application, callbacks))
                                        throw e
                                    }
                                    // Unregistering is posted to the same handler after the token
                                    // check, so it runs after that check.
                                    handler.post(UnregisterCallbacksRunnable(application, callbacks))
                                } else {
                                    handled = false
                                }
                            } else {
                                handled = false
                            }
                        } catch (e: Throwable) {
                            handled = false
                        }
                    } else {
                        handled = false
                    }
                    if (!handled) {
                        activity.recreate()
                    }
                }
            }
            4 -> {
                val progressBar = target as ContentLoadingProgressBar
                // The start time is read but not kept.
                System.currentTimeMillis()
                progressBar.visibility = View.VISIBLE
            }
            5 -> AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity)
            6 -> (target as te_2).notifyDataSetChanged()
            7 -> AFb1tSDK.f(target as AFd1fSDK)
            8 -> {
                val analytics = target as PlaybackAnalytics
                val eventTime = analytics.createEventTime()
                // Event code 1028 carries a ListenerAdapter of type 4, whose invoke takes the else
                // branch and calls onReleased on each listener; the listener set is released only
                // after that event is sent.
                analytics.sendEvent(eventTime, 1028, ListenerAdapter(eventTime, 4))
                analytics.listeners.release()
            }
            else -> {
                val fragment = target as AiAssistChatFragment
                val activity = fragment.activity
                if (activity != null) {
                    // Without an activity or a binding nothing happens. Focusable-in-touch-mode is
                    // set before requestFocus, because in touch mode Android refuses focus to
                    // views that lack it.
                    val binding = fragment.binding as EditorBinding?
                    if (binding != null) {
                        binding.inputEditText.isFocusableInTouchMode = true
                        binding.inputEditText.requestFocus()
                        FeatureFlags.showKeyboard(activity, binding.inputEditText)
                    }
                }
            }
        }
    }
}
