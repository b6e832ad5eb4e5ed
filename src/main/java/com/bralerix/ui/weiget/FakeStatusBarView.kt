/*
 * Takes the full offered width and a height equal to the status bar height that ImmersionBar
 * reports for the hosting Activity.
 */
package com.bralerix.ui.weiget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.gyf.immersionbar.ImmersionBar

class FakeStatusBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // When the context is not itself an Activity, such as a wrapping context, the height
        // becomes 0 and the view collapses.
        val activity = context as? Activity
        val height = activity?.run {
            ImmersionBar.getStatusBarHeight(this)
        } ?: 0

        setMeasuredDimension(width, height)
    }
}
