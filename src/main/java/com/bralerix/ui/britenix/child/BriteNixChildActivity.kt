/*
 * Shows one text item of a pack with buttons to unlock, apply or share it. setupUi reads the item,
 * type and content from the launching intent, and observeData reads those fields, so setupUi has
 * to run first. observeData passes the values to the view model, wires the clicks and back
 * handling, and then follows two LiveData streams: one picks the visible action view and the other
 * forwards progress to an optional PageListener. resType picks the button text, the ad slots and
 * the keyboard type sent to the tryout screen. Both leaving by back and finishing after apply
 * return RESULT_OK carrying has_complete_unlock.
 */
package com.bralerix.ui.britenix.child

import android.content.Intent
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import app.britenix.detail.BritenixDetailViewModel
import app.track.TrackReporter
import app.ui.binding.ActivityBritenixChildBinding as AdDetailBinding2
import app.util3.getParcelableExtraCompat
import app.util3.getPageName
import app.util3.ActivityLauncher
import app.util3.putPageName
import app.britenix.detail.refreshItemUnlockStatus
import android.content.Context
import base.BindingActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ui.britenix.list.BritenixViewItem
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.bralerix.widget.ViewVisibilityUtils
import ads2.BannerAdSlot
import ads2.BaseAdSlot
import app.ui.holder2.PageListener
import app.ui.holder2.PackPageView
import track.event.DetailNameEvent
import track.event.LetterNameEvent
import track.event.UnlockRwEvent

class BriteNixChildActivity : BindingActivity<AdDetailBinding2>(), PackPageView {
    private var selectedItem: BritenixViewItem? = null
    private val viewModel by viewModels<BritenixDetailViewModel>()
    /**
     * Read by getPageType, getStyle, onResume and hideLoading; values outside 1..3 fall back to
     * the branch for 1, except in hideLoading, which uses 15.
     */
    private var resType = 1
    private var content = ""
    private var pageName: String = ""

    /**
     * Only showLoading sets this, and only to true; it is sent back as has_complete_unlock on both
     * exit paths.
     */
    private var hasCompleteUnlock = false

    /**
     * One listener serves all four buttons, and onClick tells them apart by view id.
     */
    private val clickListener = View.OnClickListener {
        onClick(it)
    }

    private var pageListener: PageListener? = null

    override fun setupUi() {
        intent?.apply {
            selectedItem = getParcelableExtraCompat(
                "res_item",
                BritenixViewItem::class.java
            )
            resType = getIntExtra("res_type", 1)
            content = getStringExtra("res_content") ?: ""
            // The fallback page name is DEFAULT_PAGE as the string "0", and a null result becomes
            // an empty string.
            pageName = getPageName(DEFAULT_PAGE.toString()) ?: ""
        }
    }

    override fun createBinding(): AdDetailBinding2 {
        return AdDetailBinding2.inflate(layoutInflater, null, false)
    }

    override fun observeData() {
        viewModel.apply {
            this.pageName = this@BriteNixChildActivity.pageName
            validateType(resType)
            _itemData.value = selectedItem
            // The status LiveData gets a value before the downloadProgress observer below is
            // attached.
            _downloadProgressData.value = this.getDetailStatus()
        }
        binding.apply {
            ivClose.setOnClickListener(clickListener)
            ivShare.setOnClickListener(clickListener)
            btnUnlock.setOnClickListener(clickListener)
            btnApply.setOnClickListener(clickListener)
        }
        // Back returns RESULT_OK with the unlock flag rather than cancelling, so the caller learns
        // of an unlock even when the user leaves without applying.
        onBackPressedDispatcher.addCallback {
            val intent = Intent()
            intent.putExtra("has_complete_unlock", hasCompleteUnlock)
            setResult(RESULT_OK, intent)
            this@BriteNixChildActivity.finish()
        }
        viewModel.downloadProgress.observe(this) {
            // All three views are hidden first so a status change never leaves two visible; for
            // example status 2 shows only the downloading text and calls onLoadStart, while an
            // unmatched value such as 0 leaves all three hidden.
            ViewVisibilityUtils.hide(binding.btnApply)
            ViewVisibilityUtils.hide(binding.btnUnlock)
            ViewVisibilityUtils.hide(binding.tvDownloading)
            // Only the action view matching the current status is shown
            when (it) {
                1, 4 -> {
                    ViewVisibilityUtils.show(binding.btnUnlock)
                }

                2 -> {
                    ViewVisibilityUtils.show(binding.tvDownloading)
                    pageListener?.onLoadStart()
                }

                3 -> {
                    ViewVisibilityUtils.show(binding.btnApply)
                }

                else -> {}
            }
        }
        viewModel.downloadStep.observe(this) {
            // Each step value goes to onPageSelected, and onRefresh also fires when the value is
            // exactly 100.
            pageListener?.onPageSelected(it)
            if (it == 100) {
                pageListener?.onRefresh()
            }
        }
        binding.tvContent.apply {
            // Lets long content scroll inside the TextView.
            movementMethod = ScrollingMovementMethod()
            text = content
        }
        TrackReporter.report("letter_detail_page", "show", viewModel.buildTrackSpec())
    }

    override fun getPageType(): BannerAdSlot {
        // For example resType 5 gives Km here and in getStyle; onResume shows both slots each
        // time.
        return when (resType) {
            1 -> LetterNameEvent.Km
            2 -> LetterNameEvent.Ta
            3 -> LetterNameEvent.Qt
            else -> LetterNameEvent.Km
        }
    }

    override fun getStyle(): BaseAdSlot {
        return when (resType) {
            1 -> UnlockRwEvent.Km
            2 -> UnlockRwEvent.Ta
            3 -> UnlockRwEvent.Qt
            else -> UnlockRwEvent.Km
        }
    }

    override fun setListener(listener: PageListener?) {
        pageListener = listener
    }

    override fun setTitle(action: String) {
        viewModel.trackUnlockPopup(action)
    }

    override fun getName(): String {
        return getString(R.string.unlock_successfully)
    }

    override fun onResume() {
        super.onResume()
        val isFree = viewModel.isFree()
        // Recomputed on every resume, so a free item shows the download text whatever its type.
        binding.btnUnlock.text = when {
            isFree -> getString(R.string.download)
            resType == 2 -> getString(R.string.kaomji_unlock_all_text_art_text)
            resType == 3 -> getString(R.string.kaomji_unlock_all_quotes_text)
            else -> getString(R.string.kaomji_unlock_all_kaomji_text)
        }
        // For type 3 the banner uses Ta2 and not a Qt entry, unlike getPageType and getStyle.
        val bannerSlot: BannerAdSlot = when (resType) {
            1 -> DetailNameEvent.Km
            2 -> DetailNameEvent.Ta
            3 -> DetailNameEvent.Ta2
            else -> DetailNameEvent.Km
        }
        bannerSlot.attachBanner(binding.adContainer, this)
        getPageType().show(this)
        getStyle().show(this)
    }

    private fun onClick(view: View) {
        when (view.id) {
            R.id.ivClose -> {
                // Closing goes through the back dispatcher, so it returns the same result as a
                // system back press.
                onBackPressedDispatcher.onBackPressed()
            }

            R.id.btnApply, R.id.btnUnlock, R.id.ivShare -> {
                // Apply, unlock and share behave the same: each reaches hideLoading only while
                // isUnlocked(resType) is true, and otherwise nothing happens.
                if (viewModel.isUnlocked(resType)) hideLoading()
            }

            else -> {}
        }
    }

    override fun showLoading() {
        viewModel.refreshItemUnlockStatus()
        viewModel.trackUnlock()
        // Any result intent built after this reports true.
        hasCompleteUnlock = true
        TrackReporter.report("letter_detail_page", "unlock", viewModel.buildTrackSpec())
    }

    override fun hideLoading() {
        // For example resType 2 sends 17 to TryoutKeyboardActivity.newIntent.
        val keyboardType = when (resType) {
            1 -> 16
            2 -> 17
            3 -> 18
            else -> 15
        }
        val intent = TryoutKeyboardActivity.newIntent(
            this@BriteNixChildActivity,
            keyboardType,
            "",
            viewModel.buildTrackSpec()
        ).apply {
            // The value is null when the view model's item has no value.
            putExtra("extra_britenix_group_key", viewModel.item.value?.kbGroupKey)
        }
        ActivityLauncher.start(this, intent)
        TrackReporter.report("letter_detail_page", "apply", viewModel.buildTrackSpec())
        // Uses the same key and result code as the back path, so the caller handles both exits the
        // same way.
        val resultIntent = Intent()
        resultIntent.putExtra("has_complete_unlock", hasCompleteUnlock)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    companion object {
        const val DEFAULT_PAGE = 0

        /** The page of one text of a pack ([item]), of type [type] (1 kaomoji, 2 text art, 3 quote). */
        fun newIntent(context: Context, item: BritenixViewItem, type: Int, content: String, pageName: String): Intent =
            Intent(context, BriteNixChildActivity::class.java)
                .putExtra("res_item", item)
                .putExtra("res_type", type)
                .putExtra("res_content", content)
                .putPageName(pageName)
    }
}
