package com.bralerix.ui.banner

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.lifecycle.ActivityLifecycleListener
import app.list.BaseListAdapter
import com.bralerix.ui.banner.util.BannerLifecycleAdapter
import ui.indicator.PageIndicator
import ui.pager.PageChangeListener

/**
 * A banner of pages that turns to the next one every [setLoopTime] while it runs. With auto-loop its adapter
 * adds a copy of the last page before the first and of the first after the last (BaseListAdapter.extraItemCount),
 * and the pager jumps from a copy to the page it stands for, so the pages go round. The indicator and the page
 * listener see the real page positions.
 */
class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ActivityLifecycleListener {

    val viewPager2 = ViewPager2(context)
    val viewPager: ViewPager2 get() = viewPager2

    private var adapter: BaseListAdapter<*, *>? = null
    private var indicator: PageIndicator? = null
    private var pageChangeListener: PageChangeListener? = null
    private var loopTime = 3000L
    private var autoLoop = true
    private var running = false

    /** Whether the pages may turn by themselves (the host clears it while the banner is out of sight). */
    var canStart = true
        set(value) {
            field = value
            if (value) start() else stop()
        }

    private val loopTask = object : Runnable {
        override fun run() {
            if (!running) return
            viewPager2.currentItem = viewPager2.currentItem + 1
            postDelayed(this, loopTime)
        }
    }

    init {
        addView(viewPager2, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                indicator?.onPageScrolled(positionOffset)
                pageChangeListener?.onPageScrolled(positionOffset)
            }

            override fun onPageSelected(position: Int) {
                val real = getCurrentItem()
                indicator?.onPageSelected(real)
                pageChangeListener?.onPageSelected(real)
            }

            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    indicator?.onPageScrollStarted()
                    pageChangeListener?.onPageScrollStarted()
                }
                if (state == ViewPager2.SCROLL_STATE_IDLE) wrapAround()
                indicator?.onPageScrollStateChanged(state)
                pageChangeListener?.onPageScrollStateChanged(state)
            }
        })
    }

    fun setLoopTime(millis: Long) {
        loopTime = millis
    }

    fun setBannerAdapter(adapter: BaseListAdapter<*, *>, autoLoop: Boolean) {
        this.adapter = adapter
        this.autoLoop = autoLoop
        adapter.extraItemCount = if (autoLoop) 2 else 0
        viewPager2.adapter = adapter
        if (autoLoop && adapter.getDataCount() > 1) viewPager2.setCurrentItem(1, false)
        indicator?.onPageChanged(adapter.getDataCount(), getCurrentItem())
        start()
    }

    fun setAdapter(adapter: BaseListAdapter<*, *>) = setBannerAdapter(adapter, true)

    fun setIndicator(indicator: PageIndicator) {
        this.indicator?.let { removeView(it.getIndicatorView()) }
        this.indicator = indicator
        addView(indicator.getIndicatorView())
        indicator.onPageChanged(adapter?.getDataCount() ?: 0, getCurrentItem())
    }

    private val pageTransformers = CompositePageTransformer()

    /** Adds a transformer of the pages (margin, scale); they apply in the order added. */
    fun addPageTransformer(transformer: ViewPager2.PageTransformer) {
        pageTransformers.addTransformer(transformer)
        viewPager2.setPageTransformer(pageTransformers)
    }

    /** Insets the pages so that the neighbours show at the sides. */
    fun setPagePadding(left: Int, right: Int) {
        val list = viewPager2.getChildAt(0) as RecyclerView
        list.setPadding(left, 0, right, 0)
        list.clipToPadding = false
    }

    fun setPageChangeListener(listener: PageChangeListener?) {
        pageChangeListener = listener
    }

    /** Turns the pages while [owner] is started. */
    fun bindLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(BannerLifecycleAdapter(owner, this))
    }

    /** The real position of the page shown. */
    fun getCurrentItem(): Int {
        val adapter = adapter ?: return -1
        if (adapter.getDataCount() == 0) return -1
        return adapter.mapPosition(viewPager2.currentItem)
    }

    fun start() {
        val count = adapter?.getDataCount() ?: 0
        if (running || !autoLoop || !canStart || count < 2) return
        running = true
        postDelayed(loopTask, loopTime)
    }

    fun stop() {
        running = false
        removeCallbacks(loopTask)
    }

    /** From a copy at either end, jumps without animation to the page it stands for. */
    private fun wrapAround() {
        val count = adapter?.getDataCount() ?: 0
        if (!autoLoop || count < 2) return
        when (viewPager2.currentItem) {
            0 -> viewPager2.setCurrentItem(count, false)
            count + 1 -> viewPager2.setCurrentItem(1, false)
        }
    }

    override fun onStart(owner: LifecycleOwner) = start()

    override fun onStop(owner: LifecycleOwner) = stop()

    override fun onDestroy(owner: LifecycleOwner) = stop()

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }
}
