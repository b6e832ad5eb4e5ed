/*
 * Shows one britenix pack as a two-column grid of entries and lets the user share it, unlock or
 * download it, and open a tryout keyboard with it. initViews reads the intent and builds the
 * adapter. observeViewModel then wires the clicks and LiveData observers and makes the first
 * fetch. The downloadProgress status chooses which button is shown, and downloadStep values are
 * forwarded to the PageListener given through setListener. Because type is fixed to EMO_NORMAL,
 * every when on it takes its first branch, so only the Km events and slots are used.
 */
package com.bralerix.ui.britenix.detail

import android.content.Intent
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.peltelix.BritenixAdapter
import ads2.BannerAdSlot
import ads2.BaseAdSlot
import base.BindingActivity
import app.ui.binding.KaoMojiContentBinding
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ui.britenix.child.BriteNixChildActivity
import com.bralerix.ui.britenix.list.BritenixViewItem
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.bralerix.widget.hide
import com.bralerix.widget.show
import app.britenix.detail.BritenixContentItem
import app.britenix.detail.BritenixDetailViewModel
import app.util3.ActivityLauncher
import app.britenix.BritenixListener
import track.event.ApplyEnterEvent
import track.event.ApplyExitEvent
import track.event.DetailEnterEvent
import track.event.DetailExitEvent
import track.event.DetailNameEvent
import track.event.UnlockNameEvent
import track.event.UnlockRwEvent
import app.ui.holder2.PackPageView
import app.ui.holder2.PageListener
import ai.unlock.ShareAndUnlockClickListener
import app.ui.util.ShareUtils
import app.util3.getSource
import util.hasShownSplashAd

class BriteNixContentActivity : BindingActivity<KaoMojiContentBinding>(), PackPageView {

    companion object {

        /**
         * Type codes sent to the view model and the child activity and used to pick event objects;
         * only EMO_NORMAL is ever assigned to type.
         */
        private const val EMO_NORMAL = 1
        private const val EMO_PET = 2
        private const val EMO_IP = 3
    }

    internal val viewModel by viewModels<BritenixDetailViewModel>()
    /**
     * The result callback is empty, so whatever the child activity returns is ignored. It is
     * registered as a field because registration must happen before the activity starts.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    /**
     * Taken from the "res_key" extra in initViews; a missing extra stays null and is passed
     * unchanged to fetchDetail.
     */
    private var resKey: String? = null
    /**
     * A val fixed to EMO_NORMAL, so the EMO_PET, EMO_IP and else branches below never run.
     */
    private val type = EMO_NORMAL

    @JvmField
    var pageName: String = ""

    /**
     * Gets onLoadStart when the status becomes 2, onPageSelected for every step, and onRefresh at
     * step 100.
     */
    private var downloadListener: PageListener? = null

    private var adapter: BritenixAdapter? = null

    private val clickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.ivShare -> {
                // Does nothing unless the item is a BritenixViewItem. Entries are joined one per
                // line, and null content shares an empty string.
                val item = getViewModel().item.value as? BritenixViewItem ?: return@OnClickListener
                ShareUtils.shareText(
                    this@BriteNixContentActivity,
                    item.content.orEmpty().joinToString("\n") { it.content ?: "" }
                )
            }

            R.id.ivClose -> {
                exitPage()
            }

            // btnUnlock is given a different listener in observeViewModel, so this branch handles
            // btnApply taps. When the pack is not unlocked, the tap does nothing.
            R.id.btnUnlock, R.id.btnApply -> {
                if (getViewModel().isUnlocked(type)) hideLoading()
            }
        }
    }

    override fun createBinding(): KaoMojiContentBinding {
        return KaoMojiContentBinding.inflate(layoutInflater, null, false)
    }

    override fun observeViewModel() {
        binding.ivShare.setOnClickListener(clickListener)
        binding.ivClose.setOnClickListener(clickListener)
        // Unlock taps go to ShareAndUnlockClickListener, built with this activity, which
        // implements PackPageView.
        binding.btnUnlock.setOnClickListener(ShareAndUnlockClickListener(this, 4))
        binding.btnApply.setOnClickListener(clickListener)
        // While the value is true the status view shows loading and the card is invisible but
        // keeps its layout space.
        viewModel.unlocked.observe(this) {
            binding.viewDetailStatus.setLoadingState(it)
            binding.cardContent.isInvisible = it
        }
        // Any error emission hides the card; the value itself only controls the error view.
        viewModel.error.observe(this) {
            binding.cardContent.isInvisible = true
            binding.viewDetailStatus.setErrorVisible(it)
        }
        // A null item hides the card and leaves the previous entries in the adapter untouched.
        viewModel.item.observe(this) { item ->
            binding.cardContent.isVisible = item != null
            if (item != null) {
                binding.tvTitle.text = item.title
                adapter?.apply {
                    items.clear()
                    items.addAll(viewModel.item.value?.content?.map {
                        BritenixContentItem(it)
                    }.orEmpty())
                    // The whole list is replaced, so a full refresh is used.
                    notifyDataSetChanged()
                }
                updateButtonText(getViewModel().isFree())
            }
        }
        // All three views are hidden first, so a status outside 1 to 4, such as 0, leaves none of
        // them visible.
        viewModel.downloadProgress.observe(this) { status ->
            binding.apply {
                btnApply.hide()
                btnUnlock.hide()
                tvDownloading.hide()
                // 1 and 4 offer unlocking, 2 is downloading, 3 offers applying
                when (status) {
                    1 -> btnUnlock.show()
                    2 -> {
                        tvDownloading.show()
                        downloadListener?.onLoadStart()
                    }

                    3 -> btnApply.show()
                    4 -> btnUnlock.show()
                }
            }
        }
        viewModel.downloadStep.observe(this) { progress ->
            downloadListener?.onPageSelected(progress)
            if (progress == 100) {
                downloadListener?.onRefresh()
            }
        }
        // Back presses go through exitPage so the exit event runs before finish.
        onBackPressedDispatcher.addCallback {
            exitPage()
        }
        // The first fetch comes after the observers are attached, so its results reach them.
        requestContent()
    }


    /**
     * Also run again from onNewIntent, which rereads the extras and replaces the adapter with a
     * new one.
     */
    override fun initViews() {
        resKey = intent?.getStringExtra("res_key")
        pageName = intent.getSource() ?: ""
        getViewModel().setPageInfo("", pageName)
        adapter = BritenixAdapter(this).apply {
            listener = object : BritenixListener {
                override fun onSelected(content: String) {
                    (getViewModel().item.value as? BritenixViewItem)?.let {
                        ActivityLauncher.launch(
                            resultLauncher,
                            BriteNixChildActivity.newIntent(this@BriteNixContentActivity, it, type, content, pageName)
                        )
                    }
                }
            }
        }
        // Two columns of britenix.
        binding.recyclerList.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerList.setHasFixedSize(true)
        binding.recyclerList.adapter = adapter
        binding.viewDetailStatus.retryListener = {
            requestContent()
        }
        // When the intent says a splash ad was already shown, the enter-event check below is
        // skipped.
        if (intent.hasShownSplashAd) return

        when (type) {
            EMO_NORMAL -> DetailEnterEvent.Km
            EMO_PET -> DetailEnterEvent.Ta
            EMO_IP -> DetailEnterEvent.Qt
            else -> DetailEnterEvent.Km
        }.hasCachedAd(this)
    }

    /**
     * Used by both the close button and back, so both paths run the same exit event before
     * finishing.
     */
    internal fun exitPage() {
        when (type) {
            EMO_NORMAL -> DetailExitEvent.Km
            EMO_PET -> DetailExitEvent.Ta
            EMO_IP -> DetailExitEvent.Qt
            else -> DetailExitEvent.Km
        }.hasCachedAd(this)
        finish()
    }

    /**
     * A free pack gets the download label and any other pack gets the unlock label.
     */
    private fun updateButtonText(isFree: Boolean) {
        binding.btnUnlock.textView.apply {
            text = getString(
                if (isFree) R.string.download else R.string.unlock
            )
        }
    }

    /**
     * The unlock sheet's unlock (the rewarded ad paid): the pack is saved to the keyboard and the unlock recorded.
     */
    override fun showLoading() {
        // Starts the download before recording the unlock, so progress updates begin right away.
        getViewModel().startDownload()
        getViewModel().trackUnlock()
    }

    /**
     * Reached from an apply tap once the pack is unlocked. With type EMO_NORMAL the tryout page
     * gets page type 16.
     */
    override fun hideLoading() {
        // tryout page source for each britenix type
        val pageType = when (type) {
            EMO_NORMAL -> 16
            EMO_PET -> 17
            EMO_IP -> 18
            else -> 15
        }
        TryoutKeyboardActivity.newIntent(
            this,
            pageType,
            "",
            getViewModel().buildTrackSpec()
        ).apply {
            // The extra is null when the current item is not a BritenixViewItem.
            putExtra(
                "extra_britenix_group_key",
                (getViewModel().item.value as? BritenixViewItem)?.kbGroupKey
            )
            ActivityLauncher.start(this@BriteNixContentActivity, this)
        }
        getViewModel().trackApply()
        // Finishing after the tryout page starts removes this detail page from the back stack.
        finish()
    }

    /**
     * setIntent must come before initViews so the new extras are read; observers are not attached
     * again, only the content is refetched.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        initViews()
        requestContent()
    }

    /**
     * The button label is recomputed from isFree on every resume. A banner is attached to
     * adContainer and each ad slot for this type is shown.
     */
    override fun onResume() {
        super.onResume()
        updateButtonText(getViewModel().isFree())
        when (type) {
            EMO_NORMAL -> DetailNameEvent.Km
            EMO_PET -> DetailNameEvent.Ta
            EMO_IP -> DetailNameEvent.Ta2
            else -> DetailNameEvent.Km
        }.attachBanner(binding.adContainer, this)

        when (type) {
            EMO_NORMAL -> UnlockNameEvent.Km
            EMO_PET -> UnlockNameEvent.Ta
            EMO_IP -> UnlockNameEvent.Qt
            else -> UnlockNameEvent.Km
        }.show(this)

        when (type) {
            EMO_NORMAL -> UnlockRwEvent.Km
            EMO_PET -> UnlockRwEvent.Ta
            EMO_IP -> UnlockRwEvent.Qt
            else -> UnlockRwEvent.Km
        }.show(this)

        when (type) {
            EMO_NORMAL -> DetailExitEvent.Km
            EMO_PET -> DetailExitEvent.Ta
            EMO_IP -> DetailExitEvent.Qt
            else -> DetailExitEvent.Km
        }.show(this)

        when (type) {
            EMO_NORMAL -> DetailEnterEvent.Km
            EMO_PET -> DetailEnterEvent.Ta
            EMO_IP -> DetailEnterEvent.Qt
            else -> DetailEnterEvent.Km
        }.show(this)

        when (type) {
            EMO_NORMAL -> ApplyEnterEvent.Km
            EMO_PET -> ApplyEnterEvent.Ta
            EMO_IP -> ApplyEnterEvent.Qt
            else -> ApplyEnterEvent.Km
        }.show(this)

        when (type) {
            EMO_NORMAL -> ApplyExitEvent.Km
            EMO_PET -> ApplyExitEvent.Ta
            EMO_IP -> ApplyExitEvent.Qt
            else -> ApplyExitEvent.Km
        }.show(this)
    }

    /**
     * Returns the same UnlockNameEvent slot that onResume shows.
     */
    override fun getPageType(): BannerAdSlot {
        return when (type) {
            EMO_NORMAL -> UnlockNameEvent.Km
            EMO_PET -> UnlockNameEvent.Ta
            EMO_IP -> UnlockNameEvent.Qt
            else -> UnlockNameEvent.Km
        }
    }

    /**
     * Returns the same UnlockRwEvent slot that onResume shows.
     */
    override fun getStyle(): BaseAdSlot {
        return when (type) {
            EMO_NORMAL -> UnlockRwEvent.Km
            EMO_PET -> UnlockRwEvent.Ta
            EMO_IP -> UnlockRwEvent.Qt
            else -> UnlockRwEvent.Km
        }
    }

    fun getViewModel(): BritenixDetailViewModel {
        return viewModel
    }

    private fun requestContent() {
        viewModel.fetchDetail(resKey, type)
    }

    override fun setListener(listener: PageListener?) {
        this.downloadListener = listener
    }

    /**
     * Does not change any title; the action is only passed to trackUnlockPopup.
     */
    override fun setTitle(action: String) {
        getViewModel().trackUnlockPopup(action)
    }

    /**
     * The name is the localized unlock-success string.
     */
    override fun getName(): String {
        return getString(R.string.unlock_successfully)
    }
}
