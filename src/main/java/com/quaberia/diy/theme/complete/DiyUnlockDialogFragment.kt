/*
 * Shows the list of theme parts to unlock and keeps the header, progress bar, unlock-count row and
 * apply button in step with the activity-shared DiyUnlockViewModel. initViews reads the type
 * argument and builds the adapter. bindObservers then wires every LiveData and click handler, and
 * updateUiState picks one of three layouts from the item list and pendingKeys. The apply button
 * drives the flow: with nothing unlocked it raises unlockTrigger, with some unlocked it posts a
 * dialog event for row 0, and once all are unlocked it sets closeEvent.
 */
package com.quaberia.diy.theme.complete

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.BaseBindingFragment
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.widget.ViewVisibilityUtils
import app.ui.binding.ToolbarListBinding
import app.diy.track.DiyUnlockRwEvent
import app.torrazo.track.TorraZoTracker
import app.torrazo.track.UnlockPageShowTracker
import diy.complete.DiyUnlockAdapter
import diy.complete.UnlockItemSelector
import app.util2.ConsumableEvent
import app.util2.EventObserver
import app.util3.setOnSingleClickListener

/**
 * 主题解锁弹窗
 */
class DiyUnlockDialogFragment : BaseBindingFragment<ToolbarListBinding>() {

    /**
     * Scoped to the activity, so the item list and loading flag outlive this fragment, which is
     * why onDestroyView clears them.
     */
    val viewModel by activityViewModels<DiyUnlockViewModel>()
    internal lateinit var adapter: DiyUnlockAdapter
    private var type: Int  = 0

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ToolbarListBinding {
        return ToolbarListBinding.inflate(layoutInflater, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun bindObservers() {
        // Each list change replaces the adapter data and then recomputes the three-state layout.
        viewModel.unlockItemsData.observe(viewLifecycleOwner) {
            adapter.setItems(it)
            updateUiState()
        }
        viewModel.unlockResultData.observe(viewLifecycleOwner, EventObserver {
            binding.recyclerList.adapter?.notifyDataSetChanged()
        })
        viewModel.unlockEnabledData.observe(viewLifecycleOwner) {
            binding.btnApply.isEnabled = it
            if (it) {
                ViewVisibilityUtils.show(binding.btnApply)
            }
        }
        viewModel.unlockTriggerData.observe(viewLifecycleOwner) {
            // The count check keeps an empty list from hiding the button, because isAllUnlocked is
            // true there with zero unlocked; with 0 items the button is still shown.
            if (viewModel.countUnlocked() >= 1 && viewModel.isAllUnlocked()) {
                return@observe
            }
            ViewVisibilityUtils.show(binding.btnApply)
        }
        viewModel.unlockCountData.observe(viewLifecycleOwner) {
            // The bar shows how many items are unlocked, not a percentage: with 2 of 3 unlocked
            // while loading, progress is 2, and once all 3 are unlocked the bar is hidden.
            if (!viewModel.isAllUnlocked() && viewModel.loading) {
                binding.proDownload.progressDownload.isVisible = true
                binding.proDownload.progressDownload.progress = it
            } else {
                binding.proDownload.progressDownload.isGone = true
            }
        }
        viewModel.dialogEventData.observe(viewLifecycleOwner, EventObserver {
            adapter.notifyItemChanged(it)
        })
        viewModel.progressEventData.observe(viewLifecycleOwner, EventObserver {
            // The pair carries the adapter position and a payload flag, so only that row is
            // rebound.
            adapter.notifyItemChanged(it.first, it.second)
            updateUiState()
        })
        binding.llUnlockNumber.setOnClickListener {
            ViewVisibilityUtils.hide(binding.llUnlockNumber)
            ViewVisibilityUtils.show(binding.proDownload.root)
            ViewVisibilityUtils.show(binding.btnApply)
        }
        binding.btnApply.setOnSingleClickListener({
            // With no item unlocked yet, the click only raises unlockTrigger, whose observer shows
            // the button; loading is set so the count observer can show the bar on later updates.
            if (viewModel.countUnlocked() < 1) {
                viewModel.unlockTrigger.postValue(Unit)
                viewModel.loading = true
                return@setOnSingleClickListener
            }
            viewModel.loading = true
            // When partly unlocked, the button is disabled and row 0 is refreshed through
            // dialogEventData; when fully unlocked, the close event is raised instead.
            if (!viewModel.isAllUnlocked()) {
                ViewVisibilityUtils.show(binding.llUnlockNumber)
                viewModel.unlockEnabled.value = false
                viewModel.dialogEvent.postValue(ConsumableEvent(0))
            } else viewModel.closeEvent.value = ConsumableEvent(true)
        })
        // Runs once here so the layout matches any list the shared view model already holds before
        // the first change arrives.
        this.updateUiState()
        // Type 1 opens the dialog with the unlock state reset
        if (type == 1) {
            this.resetUnlockState()
        }
    }

    /**
     * Must run before bindObservers, because it sets type, which decides the reset there, and
     * assigns the lateinit adapter that the observers call.
     */
    override fun initViews() {
        arguments?.let {
            type = it.getInt("key_type")
        }
        val activity = requireActivity()
        binding.proDownload.progressText.text =
            getString(R.string.diy_save_theme_progress_text)
        ViewVisibilityUtils.hide(binding.proDownload.root)
        adapter = DiyUnlockAdapter(activity, UnlockItemSelector(this))
        binding.recyclerList.apply {
            layoutManager = LinearLayoutManager(activity)
            // With no item animator, whole-list and per-row refreshes redraw in place.
            itemAnimator = null
            adapter = this@DiyUnlockDialogFragment.adapter
        }
        TorraZoTracker.fillTabsAndInvoke(
            TorraZoTracker.newBaseSpec(), UnlockPageShowTracker
        )
    }

    fun updateUiState() {
        // Does nothing until the list has a value. The count comes from pendingKeys, not from the
        // items: 3 items, not all unlocked, with 1 pending key give the middle branch with "1"
        // shown.
        viewModel.unlockItemsData.value?.let {
            val sum = it.size
            val count = viewModel.pendingKeys.size
            when {
                viewModel.isAllUnlocked() -> {
                    ViewVisibilityUtils.hide(binding.llUnlockNumber)
                    ViewVisibilityUtils.hide(binding.proDownload.root)
                    ViewVisibilityUtils.show(binding.btnApply)
                    binding.ivUnlockState.setImageResource(R.drawable.ic_diy_unlock_complete)
                    binding.tvUnlockTitle.text =
                        getString(R.string.diy_unlock_title_complete_text)
                }
                count >= 1 -> {
                    ViewVisibilityUtils.hide(binding.proDownload.root)
                    ViewVisibilityUtils.hide(binding.btnApply)
                    binding.tvUnlockedNumber.text = count.toString()
                    ViewVisibilityUtils.show(binding.llUnlockNumber)
                    binding.ivUnlockState.setImageResource(R.drawable.ic_diy_unlock_progress)
                    binding.tvUnlockTitle.text =
                        getString(R.string.diy_unlock_title_start_text)
                }
                else -> {
                    ViewVisibilityUtils.hide(binding.llUnlockNumber)
                    ViewVisibilityUtils.hide(binding.proDownload.root)
                    ViewVisibilityUtils.hide(binding.btnApply)
                    binding.ivUnlockState.setImageResource(R.drawable.ic_diy_unlock_start)
                    binding.tvUnlockTitle.text =
                        getString(R.string.diy_unlock_title_start_text)
                }
            }
        }
    }

    fun resetUnlockState() {
        viewModel.loading = false
        // Locked items lose their unlock enablement while unlocked ones keep it; assigning the
        // same list back lets the list observer refresh the adapter and layout.
        viewModel.unlockItems.value?.let { items ->
            items.forEach {
                it.hasLoading = false
                if (!it.hasUnlocked) {
                    it.enabledUnlock = false
                }
            }
            viewModel.unlockItems.value = items
        }
        // Leaves the progress section as the only one of the three shown.
        ViewVisibilityUtils.hide(binding.btnApply)
        ViewVisibilityUtils.hide(binding.llUnlockNumber)
        ViewVisibilityUtils.show(binding.proDownload.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val styleResId =
            R.style.KeyboardUnlockDialog
        // Set in onCreate so the frameless style is in place before the view is built.
        setStyle(STYLE_NO_FRAME, styleResId)
    }

    override fun onDestroyView() {
        // Loading flags are cleared here because the view model is shared with the activity and
        // would otherwise carry stale flags into the next instance.
        viewModel.resetLoading()
        viewModel.loading = false
        // Pairs with showAdCovered in onViewCreated.
        AdCoverManager.hideAdCovered()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        DiyUnlockRwEvent.show(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdCoverManager.showAdCovered()
    }

    companion object {
        /** The unlock sheet; [type] 1 opens it with the unlock state reset. */
        fun newInstance(type: Int): DiyUnlockDialogFragment = DiyUnlockDialogFragment().apply {
            // initViews reads the type back under the same key.
            arguments = Bundle().apply { putInt("key_type", type) }
        }
    }
}
