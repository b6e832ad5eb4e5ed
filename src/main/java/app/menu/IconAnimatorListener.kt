package app.menu

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View

/** Puts a menu icon back to its size once its pulse ends or is cancelled. */
class IconAnimatorListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        ((animation as? ObjectAnimator)?.target as? View)?.apply {
            scaleX = 1f
            scaleY = 1f
        }
    }
}
