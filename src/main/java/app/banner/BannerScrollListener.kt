/*
 * Turns the animator's absolute integer values into step-by-step fake drags on the banner's pager,
 * keeping the last value in a shared reference.
 */
package app.banner

import android.animation.ValueAnimator
import com.bralerix.ui.banner.BannerView
import kotlin.jvm.internal.Ref

class BannerScrollListener(private val previousValue: Ref.IntRef, private val banner: BannerView) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val currentValue = animation.animatedValue as Int
        val delta = (currentValue - previousValue.element).toFloat()
        banner.viewPager.fakeDragBy(-delta)
        // The stored value must start at the animation's first value, or the first drag jumps.
        previousValue.element = currentValue
    }

}
