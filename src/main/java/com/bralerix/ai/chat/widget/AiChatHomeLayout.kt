/*
 * Plays a Lottie animation beside a cycling row of dots while its lifecycle owner is resumed. It
 * reacts only once some owner registers it as an observer: resume starts the animation and posts
 * the dot runnable on the shared main handler, and pause or destroy stops both.
 */
package com.bralerix.ai.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import appcontext.AppContextHolder
import app.ui.binding.LottieItemBinding

class AiChatHomeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs), LifecycleEventObserver {
    val binding: LottieItemBinding = LottieItemBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * Starts at 1, so the first frame shown, 500 ms after resume, is "." rather than the empty
     * frame.
     */
    private var dotIndex = 1
    private val dotIntervalMs = 500L
    private val dotFrames = arrayOf("", ".", "..", "...")

    // Cycles the dot frames shown in tvAiDot
    private val dotRunnable = object : Runnable {
        override fun run() {
            // The index only grows and the modulo wraps it: dotIndex 5 gives 5 % 4 = 1, showing
            // ".".
            binding.tvAiDot.text = dotFrames[dotIndex % dotFrames.size]
            // The runnable reposts itself, so the dots keep cycling until pauseAnimation removes
            // it; with no main handler it never runs.
            dotIndex++
            AppContextHolder.get().mainHandler?.postDelayed(this, dotIntervalMs)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                binding.lottieAi.playAnimation()
                startAnimation()
            }

            Lifecycle.Event.ON_PAUSE -> {
                pauseAnimation()
            }

            Lifecycle.Event.ON_DESTROY -> {
                pauseAnimation()
            }

            else -> {}
        }
    }

    private fun pauseAnimation() {
        binding.lottieAi.pauseAnimation()
        AppContextHolder.get().mainHandler?.removeCallbacks(dotRunnable)
    }

    private fun startAnimation() {
        // Removing before posting keeps at most one pending run, so repeated resumes do not speed
        // up the dots.
        AppContextHolder.get().mainHandler?.removeCallbacks(dotRunnable)
        AppContextHolder.get().mainHandler?.postDelayed(dotRunnable, dotIntervalMs)
    }
}
