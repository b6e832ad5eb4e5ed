/*
 * Shows the detail of one content item, chosen by a key and a numeric type from the launching
 * intent, and drives the screen from the view model's live data. setupUi reads the intent and
 * wires the list and buttons. observeData registers the observers and then starts the detail fetch
 * and the ad load with that key and type. An integer download state picks the single action button
 * to show. Unlock and apply open keyboard setup while the input method is disabled; otherwise
 * apply opens the try-out keyboard page and closes this screen.
 */
package com.bralerix.ui.britenix.detail

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import base.BindingActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.util3.setOnSingleClickListener
import com.android.billingclient.api.h0_2
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.bralerix.widget.makeInvisible
import com.bralerix.widget.makeVisible
import app.ui.binding.MainScreenBinding
import track.event.ApplyEnterEvent
import track.event.DetailEnterEvent
import track.event.DetailExitEvent
import track.event.DetailNameEvent
import track.event.UnlockNameEvent
import track.event.UnlockRwEvent
import app.setup.SetupUtils.buildDefaultArgs
import app.britenix.detail.BritenixContentAdapter
import app.britenix.detail.BritenixContentItem
import app.britenix.detail.BritenixDetailViewModel
import app.britenix.detail.BritenixUnlockCallback
import app.britenix.detail.refreshItemUnlockStatus
import clipboard.InputUtils.isImeDisabled
import app.util3.getSource
import spacing.SpacingItemDecoration
import app.ui.util.StatusBarStyler
import app.diy.ai.StyleUtils
import app.track.putTrackSpec

class BritenixDetailActivity : BindingActivity<MainScreenBinding>() {
    /**
     * Only 1, 2 and 3 get their own event, type name and try-out type; any other value falls to
     * the default branch in each mapping.
     */
    internal var resType = 1
    /**
     * Stays null when the intent has no "res_key" extra, and is passed unchanged to fetchDetail.
     */
    internal var resKey: String? = null
    private var adapter: BritenixContentAdapter? = null
    internal val viewModel by viewModels<BritenixDetailViewModel>()
    /**
     * Its listener is read through listenerRef?.get(), so each progress notification below is
     * skipped when the reference or its target is null.
     */
    private val unlockCallback = BritenixUnlockCallback(this)


    override fun observeData() {
        // A true value hides the content layout, and the same value goes to the status page
        // loading state.
        viewModel.unlocked.observe(this) {
            StyleUtils.setLoadingState(it, "it", binding.statusPageView)
            if (it) {
                binding.contentLayout.visibility = View.INVISIBLE

            } else {
                binding.contentLayout.visibility = View.VISIBLE
            }
        }
        // Any error emission hides the content, whatever its value; the value only sets the error
        // view's visibility.
        viewModel.error.observe(this) {
            binding.contentLayout.visibility = View.INVISIBLE
            binding.statusPageView.setErrorVisible(it)
        }
        // A null item hides the content, clears the title and submits a null list to the adapter.
        viewModel.item.observe(this) {
            if (it == null)
                binding.contentLayout.visibility = View.INVISIBLE
            else binding.contentLayout.visibility = View.VISIBLE

            binding.titleView.text = it?.title
            adapter?.submitList(it?.content?.map { content -> BritenixContentItem(content) })
        }
        // A disabled input method wins over the unlock type. Type 0 opens the sheet in mode 1,
        // refreshes the unlock status and tracks it. Every other type opens the sheet in mode 0
        // and tracks the popup.
        viewModel.unlockType.observe(this) {
            if (isImeDisabled(this)) {
                val args = buildDefaultArgs(getTypeName(), "other")
                startActivity(
                    SetupKeyboardActivity.newIntent(this, args)
                )
            } else if (it == 0) {
                unlockCallback.showUnlockSheet(1)
                viewModel.refreshItemUnlockStatus()
                viewModel.trackUnlock()
            } else {
                unlockCallback.showUnlockSheet(0)
                viewModel.trackUnlockPopupShow()
            }
        }
        viewModel.downloadProgress.observe(this) { progress ->
            with(binding) {
                // All four controls are hidden first, so at most one is visible afterwards; a
                // value outside 1 to 4 leaves all of them hidden. For example, progress 2 shows
                // only the status panel and notifies the listener that loading started.
                btnApply.visibility = View.GONE
                btnDownload.visibility = View.GONE
                btnUnlock.visibility = View.GONE
                statusPanel.root.visibility = View.GONE
                if (progress == 1) {
                    btnUnlock.visibility = View.VISIBLE
                } else if (progress == 3) {
                    btnApply.visibility = View.VISIBLE
                } else if (progress == 2) {
                    statusPanel.root.visibility = View.VISIBLE
                    unlockCallback.listenerRef?.get()?.onLoadStart()
                } else if (progress == 4) {
                    btnDownload.visibility = View.VISIBLE
                }
            }
        }

        viewModel.downloadStep.observe(this) {
            with(binding.statusPanel) {
                // The step goes straight into the progress bar and to the listener; only the exact
                // value 100 also triggers onRefresh.
                progress.progress = it
                unlockCallback.listenerRef?.get()?.onPageSelected(it)
                if (it == 100) {
                    unlockCallback.listenerRef?.get()?.onRefresh()
                }
            }
        }
        viewModel.loading.observe(this) {
            if (it) {
                // The enter event is shown only while loading is true, but the load call below
                // runs on every change. Unknown types use the britenix event.
                when (resType) {
                    1 -> DetailEnterEvent.Km
                    2 -> DetailEnterEvent.Ta
                    3 -> DetailEnterEvent.Qt
                    else -> DetailEnterEvent.Km
                }.hasCachedAd(this)
            }
            when (resType) {
                1 -> DetailEnterEvent.Km
                2 -> DetailEnterEvent.Ta
                3 -> DetailEnterEvent.Qt
                else -> DetailEnterEvent.Km
            }.show(this)
        }
        // Uses resKey and resType as setupUi read them from the intent.
        viewModel.fetchDetail(resKey, resType)
        viewModel.loadingAd(resType)
        AdCoverManager.addObserver(this, object : AdCoverManager.CoverObserverAdapter() {
            override fun onShow() {
                // realBinding is nullable, so a cover callback that arrives without a binding
                // changes nothing.
                realBinding?.adContainer?.makeVisible()
            }

            override fun onHide() {
                realBinding?.adContainer?.makeInvisible()
            }
        })
    }

    override fun setupUi() {
        viewModel.setPageInfo("fullscreen", intent.getSource())
        resKey = intent?.getStringExtra("res_key")
        // Falls back to 1 when the extra is missing or the intent is null.
        resType = intent?.getIntExtra("res_type", 1) ?: 1
        // A new adapter is built on each setupUi call, which also runs from onNewIntent, so the
        // list follows the new type.
        adapter = BritenixContentAdapter(resType)
        binding.recyclerView.layoutManager = adapter?.createLayoutManager(this)
        binding.recyclerView.adapter = adapter
        val space = h0_2.b(this, 4f)
        // The count check keeps a rerun of setupUi from stacking a second spacing decoration on
        // the same list.
        if (binding.recyclerView.itemDecorationCount == 0) binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(Rect(0, space, 0, 0), Rect(0, space, 0, space), Rect(0, space, 0, 0))
        )
        binding.topImage.setOnClickListener {
            finish()
        }
        binding.btnUnlock.setOnSingleClickListener {
            viewModel.unlock()
        }
        binding.btnApply.setOnSingleClickListener {
            startTryout()
        }
        binding.btnDownload.setOnSingleClickListener {
            viewModel.download()
        }
        // Retry only refetches the detail with the current key and type; it does not reload the
        // ad.
        binding.statusPageView.retryListener = {
            viewModel.fetchDetail(
                resKey,
                resType
            )
        }
        binding.bottomImage.setOnClickListener {
            viewModel.share(this)
        }
    }

    /** The unlock sheet's apply: the text art goes to the try-out page. */
    fun hideLoading() = startTryout()

    /**
     * Shared by the apply button and hideLoading. While the input method is disabled, it opens
     * keyboard setup and returns without tracking or finishing.
     */
    internal fun startTryout() {
        if (isImeDisabled(this)) {
            val args =
                buildDefaultArgs(getTypeName(), "other")
            val intent = Intent(this, SetupKeyboardActivity::class.java)
            intent.putExtra("extra_bundle", args)
            startActivity(intent)
            return
        }
        viewModel.trackApply()
        // Maps types 1, 2 and 3 to 16, 17 and 18 and anything else to 15; for example resType 2
        // opens the try-out page with 17.
        val tryType = when (resType) {
            1 -> 16
            2 -> 17
            3 -> 18
            else -> 15
        }
        val intent = TryoutKeyboardActivity.newIntent(
            this,
            tryType,
            "",
            viewModel.buildTrackSpec()
        )
        // The track spec is built again here and attached to the intent on top of the one passed
        // to newIntent.
        intent.putTrackSpec(viewModel.buildTrackSpec())
        // The group key is null when no item has loaded yet.
        intent.putExtra(
            "extra_britenix_group_key",
            viewModel.item.value?.kbGroupKey
        )
        startActivity(intent)
        // Sent through the local broadcast manager before this screen finishes, so only receivers
        // in this app registered for that action get it.
        val broadcastIntent = Intent("action_close_download_activity")
        LocalBroadcastManager
            .getInstance(applicationContext)
            .sendBroadcast(broadcastIntent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, on every destroy.
        DetailExitEvent.Km.hasCachedAd(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Rebuilds the UI and fetches the detail for the new key and type; the observers stay
        // registered.
        setupUi()
        viewModel.fetchDetail(resKey, resType)
        viewModel.loadingAd(resType)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Each of the four events is shown once after creation, independent of the detail loading.
        DetailExitEvent.Km.show(this)
        ApplyEnterEvent.Km.show(this)
        UnlockRwEvent.Km.show(this)
        UnlockNameEvent.Km.show(this)
    }

    override fun onResume() {
        super.onResume()
        // The banner is attached to the ad container again on every resume.
        DetailNameEvent.Km.attachBanner(binding.adContainer, this)
    }

    override fun onBindingReady() {
        StatusBarStyler.applyTransparentNoFit(this)
    }

    /**
     * Feeds the setup arguments used for unlock and apply; any type other than 1, 2 or 3 yields
     * "0".
     */
    private fun getTypeName(): String = when (resType) {
        1 -> "britenix"
        2 -> "textart"
        3 -> "quote"
        else -> "0"
    }

    override fun createBinding(): MainScreenBinding = MainScreenBinding.inflate(layoutInflater)

    companion object
}
