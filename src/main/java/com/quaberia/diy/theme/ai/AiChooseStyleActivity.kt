/*
 * Shows a two-column grid of styles for an image whose URL comes in the launching intent, and
 * closes at once if that URL is null or empty. initView stores the URL on the view model and calls
 * confirmImage before reading its item for the show event. observeViewModel binds the view model's
 * loading, empty, style list and image URI LiveData to the status page, grid adapter and right
 * icon. Item clicks and retries go to helper objects built with this activity.
 */
package com.quaberia.diy.theme.ai

import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.graphics.Rect

import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import base.BindingActivity

import com.bumptech.glide.Glide
import com.bralerix.widget.ViewVisibilityUtils

import app.ui.binding.AdStatusListBinding
import app.diy.adapter.AiPicToPicAdapter
import app.diy.ai.ChooseStyleItemClick
import app.diy.ai.ChooseStyleRetry
import app.torrazo.track.TorraZoTracker
import app.ui.util.StatusBarStyler
import app.track.TrackReporter
import app.zalrito.AiChooseStyleViewModel
import app.product.DiyZalriToNabProduct
import app.util2.DisplayUtils
import spacing.SpacingItemDecoration


/**
 * 风格选择
 */
class AiChooseStyleActivity : BindingActivity<AdStatusListBinding>() {
    internal val viewModel: AiChooseStyleViewModel by viewModels()

    private val styleAdapter = AiPicToPicAdapter()

    override fun setupWindow() {
        StatusBarStyler.applyDefaultStyle(this)
    }

    override fun inflateBinding(): AdStatusListBinding = AdStatusListBinding.inflate(layoutInflater, null, false)

    override fun observeViewModel() {
        viewModel.loading.observe(this) { binding.statusPageView.setLoadingVisible(it) }
        viewModel.empty.observe(this) { binding.statusPageView.setEmptyVisible(it) }
        // Each emission replaces the adapter's whole list after hiding the group, and
        // notifyDataSetChanged redraws every cell because no diff is computed.
        viewModel.styleList.observe(this) { list ->
            ViewVisibilityUtils.goneUtil(binding.group)
            styleAdapter.items.clear()
            styleAdapter.items.addAll(list)
            styleAdapter.notifyDataSetChanged()
        }
        viewModel.item.observe(this) {
        }
        // Both caches are skipped, so each emission loads the image afresh rather than from a
        // cached copy.
        viewModel.uri.observe(this) {
            Glide.with(binding.rightIcon)
                .load(it)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.rightIcon)
        }
    }

    override fun initView() {
        val url = intent?.getStringExtra(EXTRA_DOWNLOAD_URL)

        // With no URL the screen closes before any view model call, tracking or view setup.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }

        viewModel.imageUrl = url

        viewModel.confirmImage()

        // Read once here, so the reported status is whatever item holds right after confirmImage
        // returns; later changes are not reported.
        val item = viewModel.item.value
        val spec = TorraZoTracker.newBaseSpec()
        spec.putExtra("status", TorraZoTracker.statusOf(item))
        TrackReporter.report("ai_style_choose", "show", spec)

        styleAdapter.onItemClickListener = ChooseStyleItemClick(this)

        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(this@AiChooseStyleActivity, 2)
            setHasFixedSize(true)
            // One rect with 5dp sides and a 10dp bottom, converted to whole pixels, is passed for
            // all three arguments of the decoration.
            val marginHorizontal = DisplayUtils.dpToPx(5).toInt()
            val marginVertical = DisplayUtils.dpToPx(10).toInt()
            val rect = Rect(marginHorizontal, 0, marginHorizontal, marginVertical)
            addItemDecoration(SpacingItemDecoration(rect, rect, rect))
            adapter = styleAdapter
        }

        binding.leftIcon.setOnClickListener {
            finish()
        }

        binding.statusPageView.retryListener = ChooseStyleRetry(this)

        DiyZalriToNabProduct.attachBanner(binding.adContainer, this)
    }

    companion object {
        /**
         * Intent extra key that initView reads for the image URL; callers must put a non-empty
         * string under it.
         */
        const val EXTRA_DOWNLOAD_URL = "download_url"
    }
}
