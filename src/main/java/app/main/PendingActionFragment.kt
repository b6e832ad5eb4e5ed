package app.main

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import base.BaseBindingFragment2

/**
 * Base for fragments that persist UI / navigation actions until the view is resumed and visible.
 */
abstract class PendingActionFragment<Binding : ViewBinding> : BaseBindingFragment2<Binding>() {

    companion object {
        const val PENDING_NONE = 0
    }

    protected var pendingResultCode: Int? = null
    private var pendingBundle: Bundle? = null

    /** Persist a result code until the fragment is visible/resumed. */
    fun setPendingResult(resultCode: Int, bundle: Bundle? = null) {
        // Only the latest result is kept; a later call overwrites an undelivered one.
        pendingResultCode = resultCode
        pendingBundle = bundle
    }

    override fun onVisibleChanged(isVisible: Boolean) {
        if (isVisible) resumePendingAction()
    }

    protected fun resumePendingAction() {
        // While not added, the pending result stays stored for a later resume or visibility
        // change.
        if (!isAdded) return
        val code = pendingResultCode
        // Cleared before delivery so onResume and onVisibleChanged can't both deliver it.
        pendingResultCode = null
        // A code of -1 is consumed without calling onDeferredResult.
        if (code != null && code != -1) {
            val bundle = pendingBundle
            pendingBundle = null
            onDeferredResult(code, bundle)
        }
    }

    override fun onResume() {
        super.onResume()
        resumePendingAction()
    }

    /** Receives the pending result once the fragment is added and visible/resumed; does nothing by default. */
    protected open fun onDeferredResult(resultCode: Int, bundle: Bundle?) {}

}
