/*
 * Base for the DIY resource tab pages: it inflates the shared resource layout, builds a grid
 * RecyclerView and drives an optional AI progress header from DiyAiHelper's LiveData. The
 * lifecycle overrides are final and fan out into empty open hooks, so subclasses customise by
 * overriding hooks. onViewCreated runs the restore hooks through setupViews, then
 * setupRecyclerView, then the no-argument onViewCreated; onSaveInstanceState runs the save hooks
 * through saveState. The listener field is shared state: onResume sets it from the host activity,
 * scrolling calls clear and save on it, and onDestroy nulls it. When isAiEnabled returns false the
 * header is hidden and no AI observers are attached.
 */
package app.diy.theme

import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingFragment2
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.widget.ViewVisibilityUtils
import app.ui.binding.FragmentDiyResourceBinding
import app.diy.ai.DiyAiHelper

abstract class BaseFragment : BaseBindingFragment2<FragmentDiyResourceBinding>() {
    /**
     * Plain field for Java callers; null until onResume finds a DiyItemListener activity or
     * setListener is called, so every use here is a null-safe call.
     */
    @JvmField
    var listener: DiyItemListener? = null
    /**
     * The 20 only holds until onViewCreated replaces it with the device's scaled touch slop.
     */
    var scrollThreshold = 20

    /**
     * Column count for the grid built in configureRecyclerView; it falls through to getSpanCount,
     * so overriding either changes it, giving 5 when neither is overridden.
     */
    open fun getColumnCount(): Int {
        return getSpanCount()
    }

    // The tab pages name the base's hooks in their own words; each name is called where the
    // base's own hook is.
    open fun getSpanCount(): Int = 5
    /**
     * The JVM name keeps this property's getter from clashing with the getSpanCount function of
     * the same signature.
     */
    @get:JvmName("spanCountValue")
    val spanCount: Int get() = getColumnCount()
    /**
     * Alias over listener; reading or writing it is the same as using the field.
     */
    var itemListener: DiyItemListener?
        get() = listener
        set(value) {
            listener = value
        }
    /**
     * Empty by default; configureLayoutManager, saveState and setupViews call these hooks in a
     * fixed order.
     */
    open fun setupSpanSize(layoutManager: GridLayoutManager) {}
    open fun configureSpanSize(layoutManager: GridLayoutManager) {}
    open fun setupGridSpan(layoutManager: GridLayoutManager) {}
    open fun saveSelectedId(outState: Bundle) {}
    open fun saveSelectedPosition(outState: Bundle) {}
    open fun saveInstanceState(outState: Bundle) {}
    open fun onSaveState(outState: Bundle) {}
    open fun restoreState(savedInstanceState: Bundle?) {}
    open fun restoreSelectedId(savedInstanceState: Bundle?) {}
    open fun restoreSelectedPosition(savedInstanceState: Bundle?) {}
    open fun onRestoreState(savedInstanceState: Bundle?) {}
    open fun observeState() {}
    open fun shouldDeferLoad(): Boolean = true
    open fun setupRecyclerView() {}
    open fun onViewCreated() {}
    open fun setupFontList() {}

    /**
     * setupFontList runs only after the base class's adapter setup has finished.
     */
    override fun setupAdapter() {
        super.setupAdapter()
        setupFontList()
    }
    fun withRecyclerView(block: (RecyclerView) -> Unit) = configureRecyclerView(block)
    fun whenReady(block: () -> Unit) = setRetryListener(block)

    /**
     * When false, observeData hides the header and attaches no AI observers, and onVisibleChanged
     * does nothing.
     */
    open fun isAiEnabled(): Boolean {
        return true
    }

    /**
     * All three hooks act on the same manager before it is attached, so a later hook overrides
     * what an earlier one set, such as a span size lookup.
     */
    open fun configureLayoutManager(layoutManager: GridLayoutManager) {
        setupSpanSize(layoutManager)
        configureSpanSize(layoutManager)
        setupGridSpan(layoutManager)
    }

    /**
     * Runs after the super call in onSaveInstanceState; all four hooks write into one Bundle, so a
     * later hook overwrites an equal key from an earlier one.
     */
    open fun saveState(outState: Bundle) {
        saveSelectedId(outState)
        saveSelectedPosition(outState)
        saveInstanceState(outState)
        onSaveState(outState)
    }

    /**
     * Runs before setupRecyclerView, so restored selection is in place before the list is built;
     * the Bundle is null on first creation and every hook must accept that.
     */
    open fun setupViews(savedInstanceState: Bundle?) {
        restoreState(savedInstanceState)
        restoreSelectedId(savedInstanceState)
        restoreSelectedPosition(savedInstanceState)
        onRestoreState(savedInstanceState)
    }

    /**
     * Needs the binding and an attached activity, so it works only while the view exists; the
     * block runs after the layout manager is set and before the scroll listener is added.
     */
    fun configureRecyclerView(block: (RecyclerView) -> Unit) {
        val layoutManager = GridLayoutManager(requireActivity(), getColumnCount())
        configureLayoutManager(layoutManager)
        val rv = binding.recyclerView
        // With no item animator, item changes appear at once.
        rv.setItemAnimator(null)
        rv.setLayoutManager(layoutManager)
        block(binding.recyclerView)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Scroll state 0 marks the end of a scroll and calls the listener's clear.
                if (newState == 0) {
                    val l = listener
                    l?.clear()
                }
            }
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward moves past the threshold call save: with a slop of 24, dy = 30
                // calls it, while dy = 10 or dy = -30 do not; it can fire on every scroll frame.
                if (Math.abs(dy) > scrollThreshold && dy > 0) {
                    val l = listener
                    l?.save()
                }
            }
        })
    }

    /**
     * Replaces any earlier retry callback; the block runs each time retry is triggered.
     */
    fun setRetryListener(block: () -> Unit) {
        binding.statusPageView.retryListener = {
            block()
        }
    }

    fun setListener(listener: DiyItemListener) {
        this.listener = listener
    }

    override fun onDestroy() {
        listener = null
        super.onDestroy()
    }

    /**
     * Re-read on every resume so a recreated activity replaces the old one; an activity that does
     * not implement the interface leaves the previous listener in place.
     */
    final override fun onResume() {
        super.onResume()
        if (activity is DiyItemListener) {
            setListener(activity as DiyItemListener)
        }
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState(outState)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The platform's touch slop in pixels for this device.
        scrollThreshold = ViewConfiguration.get(requireContext()).scaledTouchSlop
        setupViews(savedInstanceState)
        setupRecyclerView()
        onViewCreated()
    }

    /**
     * Can only hide the header: when visible with AI on and the current item absent, selected, or
     * at status 4 or 0; showing is left to the currentItem observer.
     */
    final override fun onVisibleChanged(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            if (!isAiEnabled()) {
                return
            }
            val item = DiyAiHelper.currentItem.value
            if (item == null || item.isSelected || item.status == 4 || item.status == 0) {
                ViewVisibilityUtils.hide(binding.headerView)
            }
        }
    }

    final override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDiyResourceBinding {
        // Not attached to the container; the fragment attaches the returned root itself.
        return FragmentDiyResourceBinding.inflate(inflater, container, false)
    }

    /**
     * Each observer uses viewLifecycleOwner, so it stops with the view and is registered again for
     * each new view.
     */
    override fun observeData() {
        if (isAiEnabled()) {
            // True hides the header; false leaves it as it is.
            DiyAiHelper.loading.observe(viewLifecycleOwner, Observer { isApply ->
                if (isApply) {
                    ViewVisibilityUtils.hide(binding.headerView)
                }
            })
            // The header is shown for any other status, but its views are filled only when it is
            // already inflated and the status is 1, 2 or 3.
            DiyAiHelper.currentItem.observe(viewLifecycleOwner, Observer { item ->
                if (item == null) {
                    ViewVisibilityUtils.hide(binding.headerView)
                } else if (item.isSelected || item.status == 4 || item.status == 0) {
                    ViewVisibilityUtils.hide(binding.headerView)
                } else {
                    ViewVisibilityUtils.show(binding.headerView)
                    val headerView = binding.headerView
                    if (headerView.inflated) {
                        val header = headerView.binding
                        // Status 1: generating, 2: finished, 3: failed
                        when (item.status) {
                            1 -> {
                                ViewVisibilityUtils.hide(header.tvCheckNow)
                                ViewVisibilityUtils.hide(header.ivFailed)
                                ViewVisibilityUtils.show(header.bgContentCover)
                                ViewVisibilityUtils.show(header.loadingGeneral)
                                ViewVisibilityUtils.show(header.tvProgressText)
                                ViewVisibilityUtils.show(header.progressBar)
                                // The original image skips disk and memory caches, so each update
                                // fetches it again.
                                Glide.with(headerView).load(item.originalUrl).diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true).placeholder(R.color.diy_ai_holder_color)
                                    .into(header.ivContent)
                                header.tvStatus.setText(headerView.context.getString(R.string.diy_ai_state_generating_text))
                            }
                            2 -> {
                                ViewVisibilityUtils.hide(header.bgContentCover)
                                ViewVisibilityUtils.hide(header.loadingGeneral)
                                ViewVisibilityUtils.hide(header.tvProgressText)
                                ViewVisibilityUtils.hide(header.ivFailed)
                                ViewVisibilityUtils.hide(header.progressBar)
                                ViewVisibilityUtils.show(header.tvCheckNow)
                                Glide.with(headerView).load(item.targetOnlineUrl)
                                    .placeholder(R.color.diy_ai_holder_color).into(header.ivContent)
                                header.tvStatus.setText(headerView.context.getString(R.string.diy_ai_state_success_text))
                            }
                            3 -> {
                                ViewVisibilityUtils.hide(header.bgContentCover)
                                ViewVisibilityUtils.hide(header.loadingGeneral)
                                ViewVisibilityUtils.hide(header.tvProgressText)
                                ViewVisibilityUtils.hide(header.tvCheckNow)
                                ViewVisibilityUtils.hide(header.progressBar)
                                ViewVisibilityUtils.show(header.ivFailed)
                                Glide.with(headerView).load(item.originalUrl).diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true).placeholder(R.color.diy_ai_holder_color)
                                    .into(header.ivContent)
                                header.tvStatus.setText(headerView.context.getString(R.string.diy_ai_state_failed_text))
                            }
                        }
                    }
                }
            })
            // Applies only while the header is inflated and the current item has status 1;
            // progress 42 shows "42%" with the digits at twice the size of the sign, and sets the
            // bar to 42.
            DiyAiHelper.progressData.observe(viewLifecycleOwner, Observer { progress ->
                val headerView = binding.headerView
                if (headerView.inflated) {
                    val item = DiyAiHelper.currentItem.value
                    if (item != null && item.status == 1) {
                        val text = progress.toString()
                        val spannableStringBuilder = SpannableStringBuilder("$text%")
                        // Spans only the digits, from 0 to the text length, so the percent sign
                        // keeps its normal size.
                        spannableStringBuilder.setSpan(RelativeSizeSpan(2.0f), 0, text.length, 33)
                        headerView.binding.tvProgressText.setText(spannableStringBuilder)
                        headerView.binding.progressBar.setProgress(progress)
                    }
                }
            })
            // Kind 0 makes the dispatcher cast its target back to BaseFragment.
            binding.headerView.setOnClickListener(DiyClickDispatcher(this, 0))
            observeState()
            return
        }
        ViewVisibilityUtils.hide(binding.headerView)
        observeState()
    }

}
