/*
 * Shows a panel with one grid entry for each of the pack's unlockable parts, of types keyboard,
 * wallpaper and cool_font, and slides the panel in and out. The item list is built once from the
 * pack view model's unlock states. After that, the items are updated in place each time the
 * keyboard, wallpaper or ZalleRio status LiveData emits, because every emission calls
 * refreshItems. All four view models are activity-scoped, so the panel shares their state with the
 * activity. setProgressVisible chooses between the lock and unlock groups and plays the slide-in,
 * while retry plays the slide-out and then reports to the activity.
 */
package ralvetra.unlock

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util3.ActivityLauncher
import app.ui.binding.PageContentBinding
import app.util3.setOnDebouncedClickListener
import zallerio.detail.RalveTraZalleRioDetailViewModel
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.pack.RalveTraUnlockZalleRio
import com.bralerix.data.model.pack.RalveTraUnlockItem
import com.bralerix.data.model.pack.RalveTraUnlockKeyboard
import com.bralerix.data.model.pack.RalveTraUnlockWallpaper
import com.bralerix.data.model.pack.toZalleRioResource
import com.bralerix.ui.themes.group.keyboard.KeyboardThemePreviewViewModel
import com.bralerix.widget.ViewVisibilityUtils
import theme.pack.detail.OnUnlockFinishedListener
import theme.pack.detail.RalveTraDetailViewModel
import ralvetra.wallpaper.RalveTraWallpaperDetailViewModel

class RalveTraUnlockFragment3 : RalveTraBaseFragment<PageContentBinding>() {

    /**
     * Each set is built on first use and reused afterwards. Both are cleared in onDestroyView
     * because their animators target views of the binding that existed when they were built.
     */
    private var showAnimatorSet: AnimatorSet? = null
    private var hideAnimatorSet: AnimatorSet? = null

    internal val packViewModel by activityViewModels<RalveTraDetailViewModel>()
    internal val wallpaperViewModel by activityViewModels<RalveTraWallpaperDetailViewModel>()
    internal val keyboardViewModel by activityViewModels<KeyboardThemePreviewViewModel>()
    internal val zalleRioViewModel by activityViewModels<RalveTraZalleRioDetailViewModel>()

    /**
     * Both animations use this distance. The show starts contentLayout this far down, and the hide
     * moves root this far down, each over animationDuration (300 ms).
     */
    private val translationOffset = ActivityLauncher.dpToPx(255).toFloat()
    private val animationDuration = 300L

    // ========== 适配器 ==========
    internal val adapter = RalveTraUnlockAdapter()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): PageContentBinding =
        PageContentBinding.inflate(inflater, container, false)

    /**
     * Rebuilds or updates the adapter items, then shows either the unlock button or the progress
     * bar. It returns early when the binding or activity is gone, so an observer firing without a
     * view does nothing.
     */
    fun refreshItems() {
        val binding = binding ?: return
        activity ?: return

        val selectedType = packViewModel.selectedType
        val currentItems = adapter.items

        // An empty adapter means this is the first build. If unlockStates yields no known type,
        // the list stays empty and the next call tries again.
        if (currentItems.isEmpty()) {
            // 首次创建列表项
            val items = mutableListOf<RalveTraUnlockItem>()
            // Items follow the order of unlockStates, with one item for each state of a known
            // type. Other types are skipped.
            packViewModel.unlockStates.forEach { state ->
                when (state.type) {
                    "keyboard" -> {
                        // Keyboard
                        items.add(keyboardViewModel.createUnlockKeyboard(selectedType))
                    }

                    "wallpaper" -> {
                        // Wallpaper
                        items.add(wallpaperViewModel.buildUnlockWallpaper(selectedType))
                    }

                    "cool_font" -> {
                        // ZalleRio
                        val item = zalleRioViewModel.buildUnlockItem(selectedType)
                        // Falls back to the pack's fontContent when the view model supplied no
                        // resource. The resource stays null if the pack has none either.
                        if (item.zalleRioResource == null) {
                            item.zalleRioResource =
                                packViewModel.ralveTra?.fontContent
                                    ?.toZalleRioResource()
                        }
                        items.add(item)
                    }

                    else -> {}
                }
            }
            adapter.setItems(items)
        } else {
            // 更新现有列表项
            currentItems.forEach { item ->
                when (item) {
                    is RalveTraUnlockKeyboard -> {
                        // The state is written only when it differs from the LiveData value, and a
                        // null value is stored as 1. For example, an item state of 3 with a null
                        // value becomes 1.
                        val unlockState = keyboardViewModel.getStatusCodeLive().value
                        if (item.unlockState != unlockState) {
                            val code =
                                keyboardViewModel.getStatusCodeLive().value ?: 1
                            item.unlockState = code
                        }
                        item.isSelect = selectedType == item.type
                        item.theme = keyboardViewModel.getDetailStateLive().value?.date
                    }

                    is RalveTraUnlockWallpaper -> {
                        // Same rule as the keyboard item: a differing value is copied, and null
                        // becomes 1.
                        val unlockState = wallpaperViewModel.downloadStateLive.value
                        if (item.unlockState != unlockState) {
                            val code = wallpaperViewModel.downloadStateLive.value
                                ?: 1
                            item.unlockState = code
                        }
                        item.isSelect = selectedType == item.type
                        item.list = wallpaperViewModel.wallpaperListLive.value
                    }

                    is RalveTraUnlockZalleRio -> {
                        val unlockState = zalleRioViewModel.status.value
                        if (item.unlockState != unlockState) {
                            val code = zalleRioViewModel.status.value ?: 1
                            item.unlockState = code
                        }
                        item.isSelect = selectedType == item.type
                        // Prefers the view model's current resource; otherwise the resource is
                        // rebuilt from the pack's fontContent on every refresh.
                        item.zalleRioResource = zalleRioViewModel.zalleRio
                            ?: packViewModel.ralveTra?.fontContent
                                ?.toZalleRioResource()
                    }

                    else -> {}
                }
            }
            // The items were changed in place, so the whole list is redrawn rather than diffed.
            adapter.notifyDataSetChanged()
        }

        // If any of these three checks is true, the unlock button is hidden and the progress bar
        // shows the loading text. Otherwise the button returns and the bar is hidden.
        val hasLoading = keyboardViewModel.isUnlocked()
                || wallpaperViewModel.isDownloadComplete
                || zalleRioViewModel.isInProgress()

        if (hasLoading) {
            ViewVisibilityUtils.hide(binding.btnUnlock)
            binding.progressBar.progressText.text = getString(R.string.loading)
            ViewVisibilityUtils.show(binding.progressBar.root)
        } else {
            ViewVisibilityUtils.show(binding.btnUnlock)
            ViewVisibilityUtils.hide(binding.progressBar.root)
        }

    }

    /**
     * Each of the three status streams triggers a full refreshItems, so a change in any one
     * updates every item and the button state.
     */
    override fun observeViewModels() {
        keyboardViewModel.getStatusCodeLive().observe(viewLifecycleOwner, Observer {
            refreshItems()
        })
        wallpaperViewModel.downloadStateLive.observe(viewLifecycleOwner, Observer {
            refreshItems()
        })
        zalleRioViewModel.status.observe(viewLifecycleOwner, Observer {
            refreshItems()
        })
        packViewModel.applying.observe(viewLifecycleOwner, Observer {
            // Only the end of applying is handled here. The apply text returns, and the apply bar
            // resets to 0 for the next run.
            if (!it) {
                ViewVisibilityUtils.show(binding!!.tvApply)
                ViewVisibilityUtils.hide(binding!!.applyProgressBar.root)
                binding!!.applyProgressBar.progress.progress = 0
            }
        })

        // The apply bar follows the pack's progress value directly.
        packViewModel.progress.observe(viewLifecycleOwner, Observer {
            binding!!.applyProgressBar.progress.progress = it
        })
    }

    override fun setupViews() {
        // RecyclerView
        val recyclerView = binding!!.rvPack
        // Three columns with vertical scrolling.
        val layoutManager = GridLayoutManager(recyclerView.context, 3, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        adapter.onItemClickListener = UnlockItemHandler2(this)
        recyclerView.adapter = adapter

        binding!!.viewDismiss.setOnDebouncedClickListener(SettingsRetryClickHandler(this))
        binding!!.viewDismissFinish.setOnDebouncedClickListener(SettingsRetryClickHandler2(this))

        binding!!.flUnlock.setOnDebouncedClickListener(UnlockButtonHandler2(this))

        binding!!.tvFindMore.setOnDebouncedClickListener(CloseClickHandler(this))
        binding!!.tvApply.setOnDebouncedClickListener(ApplyButtonClick(this))

        binding!!.ivArrowDown.setOnDebouncedClickListener(RefreshClick(this))

        binding!!.ivArrowDownFinish.setOnDebouncedClickListener(RetryClick(this))

        // Sets the initial lock or unlock group, using the base class's default for animate.
        setProgressVisible()
    }

    /**
     * Slides the whole panel down and, if the hide finishes without being cancelled, tells the
     * activity that unlocking is done. The call is ignored while either animation is running, so
     * repeated taps do not restart it.
     */
    override fun retry() {
        if (hideAnimatorSet?.isRunning == true) return
        if (showAnimatorSet?.isRunning == true) return
        val binding = binding ?: return
        showAnimatorSet?.cancel()
        binding.contentLayout.clearAnimation()
        // The set is built once per view; later calls restart the same set from translationY 0.
        if (hideAnimatorSet == null) {
            hideAnimatorSet = AnimatorSet()
            val animator = ObjectAnimator.ofFloat(
                binding.root,
                "translationY",
                0f,
                translationOffset
            )
            animator.setDuration(animationDuration)
            hideAnimatorSet?.play(animator)

            hideAnimatorSet?.addListener(object : Animator.AnimatorListener {
                private var cancelled = false

                override fun onAnimationStart(animation: Animator) {
                    cancelled = false
                }

                // Animator also reports onAnimationEnd after cancel, so cancelling a running hide
                // still reaches this, but a cancelled hide does not finish the unlock. An activity
                // that does not implement the listener is skipped.
                override fun onAnimationEnd(animation: Animator) {
                    if (cancelled) return
                    (activity as? OnUnlockFinishedListener)?.onUnlockFinished()
                }

                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
        hideAnimatorSet?.start()
    }

    override fun canUnlock(): Boolean {
        // Unlocking counts as possible only while the unlock group is the visible one, which
        // setProgressVisible decides.
        return binding?.unlockGroup?.visibility == View.VISIBLE
    }

    override fun setProgressVisible(animate: Boolean) {
        // A null unlock type means nothing is left locked, so the unlock group replaces the lock
        // group. Otherwise the locked items are refreshed.
        if (packViewModel.findUnlockType() == null) {
            ViewVisibilityUtils.hide(binding!!.lockGroup)
            ViewVisibilityUtils.show(binding!!.unlockGroup)
        } else {
            ViewVisibilityUtils.hide(binding!!.unlockGroup)
            ViewVisibilityUtils.show(binding!!.lockGroup)
            refreshItems()
        }
        if (!animate) return
        if (showAnimatorSet?.isRunning == true) return
        showAnimatorSet?.cancel()
        hideAnimatorSet?.cancel()
        // The hide animation leaves root at translationOffset, so root is reset here before
        // contentLayout slides back up from the same offset.
        binding!!.root.translationY = 0f
        binding!!.contentLayout.clearAnimation()
        if (showAnimatorSet == null) {
            showAnimatorSet = AnimatorSet()
            val animator = ObjectAnimator.ofFloat(
                binding!!.contentLayout,
                "translationY",
                translationOffset,
                0f
            )
            animator.setDuration(animationDuration)
            showAnimatorSet?.play(animator)
        }
        showAnimatorSet?.start()
    }

    override fun onDestroyView() {
        // Cancelling before nulling stops any animator still holding the old views. A running hide
        // records the cancel, so onUnlockFinished is not called.
        showAnimatorSet?.cancel()
        hideAnimatorSet?.cancel()
        showAnimatorSet = null
        hideAnimatorSet = null
        binding?.contentLayout?.clearAnimation()
        super.onDestroyView()
    }

    /**
     * The remaining lifecycle overrides only call the base class and add no behaviour.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
