/*
 * Shows the guide as a full-screen, frameless dialog whose only content is MotPreviewGuideLayout.
 * Each simulated touch event the layout reports is passed to the hosting activity, but only if
 * that activity implements GuideTouchCallback. When the layout reports that it has finished, the
 * dialog dismisses itself. In onDestroyView the listener is cleared and the guide is cancelled
 * before super runs, so queued messages and coroutines cannot call back into a dead view.
 */
package com.garnera.wallpaper.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import app.ui.binding.MotPreviewGuideBinding
import base.BaseDialogFragment
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.ikeyboard.theme.pink.rgb.heart.R
import preview.callbacks.GuideTouchCallback

class MotPreviewGuideFragment : BaseDialogFragment<ViewBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return MotPreviewGuideBinding.inflate(inflater, container, false)
    }

    override fun setupListeners() {
        // The cast holds because createBinding always inflates a MotPreviewGuideBinding.
        with(binding as MotPreviewGuideBinding) {
            guideLayout.onGuideStateListener = object : MotPreviewGuideLayout.OnGuideStateListener {
                // If the activity does not implement GuideTouchCallback, the event is silently
                // dropped.
                override fun onGuideEvent(event: MotionEvent) {
                    (activity as? GuideTouchCallback)?.handleTouch(event)
                }

                override fun onFinish() {
                    // onFinish can arrive from a delayed message after the state is saved, and the
                    // state-loss variant does not throw in that case.
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun setupImmersion() {
        // The status bar is made transparent and the navigation bar is hidden so the guide covers
        // the whole screen.
        val preset: ImmersionBar = ImmersionBar.with(this)
            .transparentStatusBar()
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
        preset.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MotWallpaperPreview_FullscreenDialog)
    }

    override fun onDestroyView() {
        (binding as? MotPreviewGuideBinding)?.apply {
            // The listener is cleared first so no late event or finish reaches this fragment.
            guideLayout.onGuideStateListener = null
            guideLayout.cancelGuide()
        }
        super.onDestroyView()
    }
}
