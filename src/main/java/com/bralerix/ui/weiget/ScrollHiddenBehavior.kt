package com.bralerix.ui.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Fades the child out while the dependency scrolls away and hides it once
 * no more than half of the dependency remains visible.
 *
 * @see AppBarLayout.ScrollingViewBehavior
 */
class ScrollHiddenBehavior : AppBarLayout.ScrollingViewBehavior {
    constructor() : super()

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The ratio is the visible fraction of the dependency. With height 200 and y of -60, it is
     * 0.7. At y of -100 it is exactly 0.5, and the child is hidden.
     */
    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // abs() means movement in either direction counts as scrolling away.
        val scrollY = abs(dependency.y)
        // A zero-height dependency gives NaN, which fails the > 0.5 test and hides the child.
        val ratio = (dependency.height - scrollY) / dependency.height.toFloat()
        child.alpha = ratio
        child.visibility = if (ratio > 0.5) View.VISIBLE else View.GONE
        super.onDependentViewChanged(parent, child, dependency)
        // Returns false whatever the super call reports.
        return false
    }
}
