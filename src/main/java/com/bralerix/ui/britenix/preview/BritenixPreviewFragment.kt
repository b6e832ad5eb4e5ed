/*
 * Shows one resource, picked by key and type, in a dialog as a list or grid, and turns a tap on
 * its content into keyboard setup, an unlock sheet or the tryout keyboard. The companion show()
 * puts key, type and source into arguments and shows the dialog. applyArguments reads them, builds
 * the adapter and its tap handler, and shows the ad cover. observeViewModel binds the view model's
 * LiveData to the views and then starts fetchDetail. As PackPageView, it hands UnlockSheetFragment
 * ad slots, a title and loading hooks, and passes download progress to a weakly held PageListener.
 */
package com.bralerix.ui.britenix.preview

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import ui.britenix.BritenixPreviewAdapter
import ads2.BannerAdSlot
import ads2.BaseAdSlot
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import bundle.BundleFactory
import com.android.billingclient.api.h0_2
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.bralerix.widget.ViewVisibilityUtils
import app.ui.binding.DialogKaomojiPreviewBinding
import spacing.SpacingItemDecoration
import app.britenix.detail.BritenixContentItem
import app.britenix.detail.BritenixDetailViewModel
import base.BaseDialogFragment
import app.util2.DisplayUtils
import clipboard.InputUtils
import app.ui.holder2.PackPageView
import app.ui.holder2.PageListener
import track.event.ApplyEnterEvent
import track.event.DetailEnterEvent
import track.event.DetailExitEvent
import track.event.PreviewNameEvent
import track.event.UnlockNameEvent
import track.event.UnlockRwEvent
import app.setup.SetupUtils
import app.util3.getSourceFromBundle
import app.britenix.detail.refreshItemUnlockStatus
import app.unlock.UnlockSheetFragment
import java.lang.ref.WeakReference

class BritenixPreviewFragment : BaseDialogFragment<DialogKaomojiPreviewBinding>(), PackPageView {
    private val viewModel by viewModels<BritenixDetailViewModel>()
    /**
     * Null when the argument is missing; the same value is used by the first fetch and by every
     * retry.
     */
    private var resKey: String? = null

    // 1: britenix, 2: text art, 3: quote
    private var resType: Int = 1
    /**
     * Set only by show(), and not kept in arguments.
     */
    private var onDismissListener: DialogInterface.OnDismissListener? = null
    private var adapter: BritenixPreviewAdapter? = null
    /**
     * Held weakly so this fragment does not keep the listener alive; once get() returns null,
     * progress updates are dropped.
     */
    private var listenerRef: WeakReference<PageListener?>? = null
    override fun applyArguments() {
        val source = arguments?.getSourceFromBundle()
        viewModel.setPageInfo("popup", source)
        binding.cvContent.apply {
            val params = layoutParams
            // The content card is two thirds of the screen height, for example 1600 px on a 2400
            // px screen.
            params.height = DisplayUtils.getScreenHeight(requireContext()) * 2 / 3
            layoutParams = params
        }
        resKey = arguments?.getString(KEY_RES_KEY)
        // A missing argument or null arguments both give type 1.
        resType = arguments?.getInt(KEY_RES_TYPE, 1) ?: 1
        adapter = BritenixPreviewAdapter(resType) {
            // While the keyboard is disabled, a tap only opens setup with a source name for the
            // type, for example "quote" for type 3 or "0" for an unknown type, and skips the
            // unlock handling below.
            if (InputUtils.isImeDisabled(context)) {
                startActivity(
                    SetupKeyboardActivity.newIntent(
                        requireContext(), SetupUtils.buildDefaultArgs(
                            when (resType) {
                                1 -> {
                                    "britenix"
                                }
                                2 -> {
                                    "textart"
                                }
                                3 -> {
                                    "quote"
                                }
                                else -> {
                                    "0"
                                }
                            }, "other"
                        )
                    )
                )
                return@BritenixPreviewAdapter
            }
            // Status 3 goes straight to the tryout keyboard. Status 1 opens the sheet in mode 0.
            // Any other status opens it in mode 1: a free item downloads, another re-checks its unlock.
            when (viewModel.getDetailStatus()) {
                1 -> {
                    // The click is tracked before the sheet opens and the popup-show event after
                    // it.
                    viewModel.trackUnlockClick()
                    showUnlockSheet(0)
                    viewModel.trackUnlockPopupShow()
                }
                3 -> {
                    // hideLoading opens the tryout keyboard and closes this dialog.
                    hideLoading()
                }
                else -> {
                    showUnlockSheet(1)
                    viewModel.trackUnlock()
                    if (viewModel.isFree()) viewModel.download() else viewModel.refreshItemUnlockStatus()
                }
            }
        }
        // adapter was just assigned, so let always runs; the choice depends only on the adapter's
        // viewType.
        binding.rvResList.layoutManager = adapter?.let {
            val context = requireContext()
            // view type 1 shows a three-column grid
            if (it.viewType == 1) {
                GridLayoutManager(context, 3)
            } else {
                LinearLayoutManager(context)
            }
        }
        binding.rvResList.adapter = adapter
        // padTop is the top inset of all three rects and also the bottom inset of the middle one.
        val padTop = h0_2.b(requireContext(), 4.0f)
        binding.rvResList.addItemDecoration(
            SpacingItemDecoration(
                Rect(0, padTop, 0, 0), Rect(0, padTop, 0, padTop), Rect(0, padTop, 0, 0)
            )
        )
        binding.ivClose.setOnClickListener { this.dismissAllowingStateLoss() }
        // Retry fetches again with the key and type read from arguments.
        binding.viewDetailStatus.retryListener = {
            viewModel.fetchDetail(resKey, resType)
        }
        AdCoverManager.showAdCovered()
        // The cover index is read right after showAdCovered and fixed for this observer's
        // lifetime.
        val pageCount: Int = AdCoverManager.coverPageCount
        AdCoverManager.addObserver(viewLifecycleOwner, object : AdCoverManager.CoverObserverAdapter() {
            override fun getCoverIndex(): Int {
                return pageCount
            }

            override fun onShow() {
                // _binding is read null-safely, so a callback that arrives after the binding is
                // cleared does nothing.
                _binding?.adContainer?.let { ViewVisibilityUtils.show(it) }
            }

            override fun onHide() {
                _binding?.adContainer?.let { ViewVisibilityUtils.hide(it) }
            }
        })
    }

    fun showUnlockSheet(mode: Int) {
        // Does nothing when the fragment is not attached to an activity.
        val currentActivity = activity ?: return
        val sheet = UnlockSheetFragment()
        // The sheet gets this fragment as its owner, which gives it access to the PackPageView
        // hooks below.
        sheet.owner = this
        val args = BundleFactory.create()
        args.putInt("key_mode_params", mode)
        sheet.arguments = args
        // Shown on the activity's fragment manager, not the child manager; the mode travels in
        // "key_mode_params".
        sheet.showAllowingStateLoss(currentActivity.supportFragmentManager, "UnlockSheetFragment")
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogKaomojiPreviewBinding {
        return DialogKaomojiPreviewBinding.inflate(inflater, container, false)
    }

    override fun observeViewModel() {
        viewModel.unlocked.observe(this) {
            // While unlocked is true, the status view shows loading and the content is hidden;
            // INVISIBLE keeps its layout space.
            binding.viewDetailStatus.setLoadingState(it)
            binding.flContentLayout.visibility = if (it) View.INVISIBLE else View.VISIBLE
        }

        viewModel.error.observe(this) {
            // Any error emission hides the content, even false; the value only controls the error
            // view.
            binding.flContentLayout.visibility = View.INVISIBLE
            binding.viewDetailStatus.setErrorVisible(it)
        }

        viewModel.item.observe(this) { item ->
            binding.flContentLayout.visibility = if (item == null) View.INVISIBLE else View.VISIBLE
            binding.tvTitle.text = item?.title
            adapter?.submitList(item?.content?.map {
                BritenixContentItem(it)
            })
        }

        viewModel.downloadStep.observe(this) { progress ->
            listenerRef?.get()?.onPageSelected(progress)
            if (progress == 100) {
                listenerRef?.get()?.onRefresh()
            }
        }
        viewModel.downloadProgress.observe(this) { status ->
            if (status == 2) {
                listenerRef?.get()?.onLoadStart()
            }
        }
        // The fetch starts only after every observer above is registered.
        viewModel.fetchDetail(resKey, resType)
        // An unknown type uses the same slot as type 1.
        val enterSlot = when (resType) {
            1 -> {
                DetailEnterEvent.Km
            }
            2 -> {
                DetailEnterEvent.Ta
            }
            3 -> {
                DetailEnterEvent.Qt
            }
            else -> DetailEnterEvent.Km
        }
        enterSlot.hasCachedAd(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The three slots are called only when an activity is present at creation.
        activity?.apply {
            ApplyEnterEvent.Ta.show(this)
            UnlockRwEvent.Ta.show(this)
            UnlockNameEvent.Ta.show(this)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        activity?.apply {
            // The exit slot is called before super.onDismiss, while the activity is still
            // reachable.
            DetailExitEvent.Ta.hasCachedAd(this)
        }
        super.onDismiss(dialog)
        // The caller's listener runs after super.onDismiss; then the cover shown in applyArguments
        // is hidden.
        onDismissListener?.onDismiss(dialog)
        AdCoverManager.hideAdCovered()
    }

    override fun onResume() {
        super.onResume()
        // The banner is attached again on every resume, into the same container the cover observer
        // shows and hides.
        PreviewNameEvent.Ta.attachBanner(binding.adContainer, requireActivity())
    }

    override fun getPageType(): BannerAdSlot {
        return UnlockNameEvent.Ta
    }

    override fun getName(): String {
        return getString(R.string.keyboards_unlock_title)
    }

    override fun getStyle(): BaseAdSlot {
        return UnlockRwEvent.Ta
    }

    override fun setListener(listener: PageListener?) {
        // A null listener is wrapped as well, which turns later callbacks into no-ops.
        listenerRef = WeakReference(listener)
    }

    override fun setTitle(action: String) {
        viewModel.trackUnlockPopup(action)
    }

    override fun showLoading() {
        // Despite the name, nothing is shown: it tracks the unlock and re-checks the item's unlock
        // status.
        viewModel.trackUnlock()
        viewModel.refreshItemUnlockStatus()
    }

    override fun hideLoading() {
        // When detached, returns before tracking or dismissing.
        val currentActivity = activity ?: return
        viewModel.trackApply()
        // tryout keyboard mode for each resource type
        val mode = when (resType) {
            1 -> 16
            2 -> 17
            3 -> 18
            else -> 15
        }
        val intent = TryoutKeyboardActivity.newIntent(
            currentActivity, mode, "", viewModel.buildTrackSpec()
        )
        // Null when no detail has loaded, so the group key extra is then null.
        val item = viewModel.item.value
        intent.putExtra(
            "extra_britenix_group_key",
            item?.kbGroupKey
        )
        currentActivity.startActivity(intent)
        // Asks any in-process receiver of "action_close_download_activity" to close, then this
        // dialog dismisses itself.
        LocalBroadcastManager.getInstance(currentActivity.applicationContext).sendBroadcast(
            Intent("action_close_download_activity")
        )
        dismissAllowingStateLoss()
    }

    companion object {
        private const val KEY_RES_KEY = "res_key"
        private const val KEY_RES_TYPE = "res_type"

        fun show(
            manager: FragmentManager, resKey: String, resType: Int,
            source: String, onDismissListener: DialogInterface.OnDismissListener?
        ) {
            // The source is stored under "key_source" next to the key and type, and the view model
            // receives it as page info.
            val args = Bundle().apply {
                putString(KEY_RES_KEY, resKey)
                putInt(KEY_RES_TYPE, resType)
                putString("key_source", source)
            }
            BritenixPreviewFragment().apply {
                this.onDismissListener = onDismissListener
                arguments = args
                showAllowingStateLoss(manager, "BritenixPreviewFragment")
            }
        }
    }
}
