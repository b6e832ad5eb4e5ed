/*
 * Runs one of several unrelated deferred actions on whatever thread executes it, with kind
 * choosing the action and first and second carrying its untyped inputs. Each branch casts both
 * values to the types it expects, so a mismatched pair throws ClassCastException when the runnable
 * runs, not when it is built. ResultListener.attachEntry posts kind 0 to a
 * StickerPreviewViewModel's executor, which then applies the captured entry through updateConfig.
 */
package app.dispatch3

import android.content.Context
import android.content.res.Resources
import android.view.View
import callbacks.VideoEvent
import com.applovin.impl.gc_2
import com.applovin.impl.wq_2
import com.applovin.impl.yp_2
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.appsflyer.internal.AFi1cSDK
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.datepicker.f0_2
import futures.CallbackRegistry
import ai.unlock.AiUnlockAgainDialogFragment
import video.AdRegistry
import java.util.Date

class CallbackRunnable(
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        // Any kind other than 0 through 6 falls through to the dialog branch.
        when (kind) {
            0 -> {
                val viewModel = first as StickerPreviewViewModel
                val entry = second as CallbackRegistry.Entry
                viewModel.updateConfig(entry)
            }
            1 -> {
                val entry = first as AdRegistry.Entry
                val event = second as VideoEvent
                // Acquire and release the event's lock before reporting it.
                synchronized(event) {}
                entry.listener.onVideoDisabled(event)
            }
            2 -> {
                val listener = first as AppLovinBidTokenCollectionListener
                val value = second as String
                gc_2.x(listener, value)
            }
            3 -> {
                val outer = first as wq_2.a_2
                val exception = second as Exception
                wq_2.a_2.g(outer, exception)
            }
            4 -> {
                val context = first as Context
                val value = second as String
                yp_2.g(context, value)
            }
            5 -> {
                val outer = first as AFi1cSDK
                val context = second as Context
                AFi1cSDK.a(outer, context)
            }
            6 -> {
                val picker = first as com.google.android.material.datepicker.d_2
                val input = second as String
                val layout = picker.n
                val dateFormat = picker.v
                val context = layout.getContext()
                val formattedFormat = dateFormat.format(Date(f0_2.h().timeInMillis))
                // 160.toChar() is U+00A0, so each space in the rejected input appears as a
                // no-break space inside the error text.
                val friendly = String.format(context.getString(com.google.android.material.R.string.mtrl_picker_invalid_format_use), input.replace(' ', 160.toChar()))
                val example = String.format(context.getString(com.google.android.material.R.string.mtrl_picker_invalid_format_example), picker.c(formattedFormat))
                // The error joins three parts with newlines: the generic invalid-format line, the
                // echoed input, and an example built from the formatted timestamp.
                layout.setError(
                    com.mbridge.msdk.d.c_2.c(
                        context.getString(com.google.android.material.R.string.mtrl_picker_invalid_format),
                        "\n",
                        friendly,
                        "\n",
                        example
                    )
                )
                picker.a()
            }
            else -> {
                val dialog = first as AiUnlockAgainDialogFragment
                val bottomSheetDoc = second as View
                // The views are left alone once the dialog is no longer attached to its host.
                if (dialog.isAdded()) {
                    try {
                        val bottomSheetReal = bottomSheetDoc.parent as View
                        // Color 0 makes the parent fully transparent, and setting peekHeight to
                        // the system display height in pixels makes the collapsed state tall
                        // enough to show the whole sheet.
                        bottomSheetReal.setBackgroundColor(0)
                        val bubbleBehavior = BottomSheetBehavior.from(bottomSheetReal)
                        bubbleBehavior.peekHeight = Resources.getSystem().getDisplayMetrics().heightPixels
                    } catch (e: Exception) {
                        return
                    }
                }
            }
        }
    }
}
