/*
 * Shows a panel that lists a pack's unlockable items in a three-column grid and slides in and out.
 * Four view models are shared at activity scope. Status changes from the keyboard, wallpaper and
 * zalleRio models call refreshList, which builds the item list on first use and afterwards updates
 * those items in place. packViewModel drives the apply progress bar. setProgressVisible picks the
 * lock or unlock group and can slide the content up; retry slides the root down and, unless
 * cancelled, calls the host activity's OnUnlockFinishedListener.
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
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.FragmentRalvetraUnlock1Binding as FragmentRalvetraUnlock2Binding
import app.util3.setOnDebouncedClickListener
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.pack.RalveTraUnlockZalleRio
import com.bralerix.data.model.pack.RalveTraUnlockItem
import com.bralerix.data.model.pack.RalveTraUnlockKeyboard
import com.bralerix.data.model.pack.RalveTraUnlockWallpaper
import com.bralerix.data.model.pack.toZalleRioResource
import com.bralerix.ui.themes.group.keyboard.KeyboardThemePreviewViewModel
import com.bralerix.widget.hide
import com.bralerix.widget.show
import zallerio.detail.RalveTraZalleRioDetailViewModel
import theme.pack.detail.OnUnlockFinishedListener
import theme.pack.detail.RalveTraDetailViewModel
import ralvetra.wallpaper.RalveTraWallpaperDetailViewModel
import app.util3.ActivityLauncher

class RalveTraUnlockFragment2 : RalveTraBaseFragment<FragmentRalvetraUnlock2Binding>() {

    companion object {
        const val defaultArg = 0
    }

    /**
     * activityViewModels gives these the host activity's instances, so states changed by other
     * screens of that activity are the ones read here.
     */
    internal val packViewModel: RalveTraDetailViewModel by activityViewModels()
    internal val wallpaperViewModel: RalveTraWallpaperDetailViewModel by activityViewModels()
    internal val keyboardViewModel: KeyboardThemePreviewViewModel by activityViewModels()
    internal val zalleRioViewModel: RalveTraZalleRioDetailViewModel by activityViewModels()

    /**
     * Each set is built on first use and reused, then nulled in onDestroyView so a new view gets
     * animators bound to its own binding.
     */
    private var showAnimator: AnimatorSet? = null
    private var hideAnimator: AnimatorSet? = null
    /**
     * Travel distance of both slides in pixels, converted from 255 dp when the fragment is
     * constructed.
     */
    private val slideOffset = ActivityLauncher.dpToPx(255).toFloat()
    private val animDuration = 300L

    /**
     * Owned by the fragment rather than the view, so its items outlive a view rebuild; refreshList
     * treats an empty item list as the first load.
     */
    internal val adapter = RalveTraUnlockAdapter()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRalvetraUnlock2Binding {
        return FragmentRalvetraUnlock2Binding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun observeLiveData() {
        // The emitted values are ignored because refreshList reads every view model's current
        // value itself.
        keyboardViewModel.getStatusCodeLive().observe(viewLifecycleOwner) { refreshList() }
        wallpaperViewModel.downloadStateLive.observe(viewLifecycleOwner) { refreshList() }
        zalleRioViewModel.status.observe(viewLifecycleOwner) { refreshList() }
        // Only the end of applying is handled: the apply label returns and the bar is hidden and
        // reset to 0, so the next apply starts from an empty bar.
        packViewModel.applying.observe(viewLifecycleOwner) { isApplying ->
            if (!isApplying) {
                binding!!.tvApply.show()
                binding!!.applyProgressBar.root.hide()
                binding!!.applyProgressBar.progressBar.progress = 0
            }
        }
        packViewModel.progress.observe(viewLifecycleOwner) { progress ->
            binding!!.applyProgressBar.progressBar.progress = progress
        }
    }

    override fun setupViews() {
        binding!!.rvPack.apply {
            layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
            adapter = this@RalveTraUnlockFragment2.adapter.also {
                it.onItemClickListener = UnlockItemHandler(this@RalveTraUnlockFragment2)
            }
        }
        binding!!.viewDismiss.setOnDebouncedClickListener(PreviewRetryClickHandler(this@RalveTraUnlockFragment2))
        binding!!.viewDismissFinish.setOnDebouncedClickListener(PreviewRetryClickHandler2(this@RalveTraUnlockFragment2))
        binding!!.flUnlock.setOnDebouncedClickListener(UnlockButtonHandler(this@RalveTraUnlockFragment2))
        binding!!.tvFindMore.setOnDebouncedClickListener(CloseClickHandler(this@RalveTraUnlockFragment2))
        binding!!.tvApply.setOnDebouncedClickListener(ApplyClickHandler2(this@RalveTraUnlockFragment2))
        binding!!.ivArrowDown.setOnDebouncedClickListener(PreviewRetryClickHandler3(this@RalveTraUnlockFragment2))
        binding!!.ivArrowDownFinish.setOnDebouncedClickListener(PreviewRetryClickHandler4(this@RalveTraUnlockFragment2))
        // Runs after the listeners are set, with the base class default for animate, so the first
        // lock or unlock state is shown at once.
        setProgressVisible()
    }

    override fun retry() {
        // Calls made while either slide runs are ignored, so repeated taps neither restart nor
        // reverse a slide midway.
        if (hideAnimator?.isRunning == true) return
        if (showAnimator?.isRunning == true) return
        if (binding == null) return
        showAnimator?.cancel()
        binding!!.contentLayout.clearAnimation()
        if (hideAnimator == null) {
            // Slide the panel down, then notify the host activity
            hideAnimator = AnimatorSet()
            // Moves the root rather than contentLayout, from 0 down by slideOffset;
            // setProgressVisible puts root.translationY back to 0 before the next show.
            val slideY = ObjectAnimator.ofFloat(binding!!.root, "translationY", 0f, slideOffset).also {
                it.duration = animDuration
            }
            hideAnimator?.play(slideY)
            hideAnimator?.addListener(object : Animator.AnimatorListener {
                // Keeps a cancelled slide, such as one stopped by setProgressVisible or
                // onDestroyView, from calling onUnlockFinished; it is cleared at each start
                // because the set is reused.
                private var cancelled = false
                override fun onAnimationStart(animation: Animator) { cancelled = false }
                override fun onAnimationEnd(animation: Animator) {
                    if (!cancelled) (activity as? OnUnlockFinishedListener)?.onUnlockFinished()
                }
                override fun onAnimationCancel(animation: Animator) { cancelled = true }
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        hideAnimator?.start()
    }

    /**
     * True only when a view exists and the unlock group is visible, which follows a null
     * findUnlockType in setProgressVisible.
     */
    override fun canUnlock(): Boolean = binding?.unlockGroup?.visibility == View.VISIBLE

    override fun setProgressVisible(animate: Boolean) {
        // A non-null unlock type shows the lock group and refreshes the list; a null one shows
        // only the unlock group.
        if (packViewModel.findUnlockType() != null) {
            binding!!.unlockGroup.hide()
            binding!!.lockGroup.show()
            refreshList()
        } else {
            binding!!.lockGroup.hide()
            binding!!.unlockGroup.show()
        }

        if (animate == true) {
            // A running show slide is left to finish; a running hide slide is cancelled, and its
            // listener records that so onUnlockFinished is skipped.
            if (showAnimator?.isRunning == true) return
            showAnimator?.cancel()
            hideAnimator?.cancel()
            // Clears any offset retry left on root, because the show slide moves contentLayout
            // instead.
            binding!!.root.translationY = 0f
            binding!!.contentLayout.clearAnimation()
            if (showAnimator == null) {
                showAnimator = AnimatorSet()
                // contentLayout starts slideOffset below its place and rises to 0 over 300 ms.
                val slideY = ObjectAnimator.ofFloat(binding!!.contentLayout, "translationY", slideOffset, 0f).also {
                    it.duration = animDuration
                }
                showAnimator?.play(slideY)
            }
            showAnimator?.start()
        }
    }

    fun refreshList() {
        // Observers and setProgressVisible can call this while no view or activity exists; it then
        // does nothing.
        binding ?: return
        activity ?: return
        val type = packViewModel.selectedType
        val items = adapter.items
        if (items.isEmpty()) {
            // First load: build one item for each unlock state of the pack
            val newItems = mutableListOf<RalveTraUnlockItem>()
            // Items follow the order of unlockStates; a type other than the three strings below
            // adds nothing, so the list can be shorter than unlockStates.
            packViewModel.unlockStates.forEach { unlockState ->
                when (unlockState.type) {
                    "keyboard" -> newItems.add(keyboardViewModel.createUnlockKeyboard(type))
                    "wallpaper" -> newItems.add(wallpaperViewModel.buildUnlockWallpaper(type))
                    "cool_font" -> {
                        val unlock = zalleRioViewModel.buildUnlockItem(type)
                        // When the view model supplies no resource, the pack's fontContent is
                        // converted and used instead.
                        if (unlock.zalleRioResource == null) {
                            unlock.zalleRioResource = packViewModel.ralveTra?.fontContent?.toZalleRioResource()
                        }
                        newItems.add(unlock)
                    }
                }
            }
            adapter.setItems(newItems)
        } else {
            // Update the existing items in place
            items.forEach { item ->
                when (item) {
                    is RalveTraUnlockWallpaper -> {
                        // A null state is stored as 1; for example, an item holding 3 becomes 1
                        // when downloadStateLive holds null.
                        if (item.unlockState != wallpaperViewModel.downloadStateLive.value) {
                            item.unlockState = wallpaperViewModel.downloadStateLive.value ?: 1
                        }
                        // isSelect is true only for the item whose type equals the pack's
                        // selectedType.
                        item.isSelect = type == item.type
                        item.list = wallpaperViewModel.wallpaperListLive.value
                    }
                    is RalveTraUnlockKeyboard -> {
                        if (item.unlockState != keyboardViewModel.getStatusCodeLive().value) {
                            item.unlockState = keyboardViewModel.getStatusCodeLive().value ?: 1
                        }
                        item.isSelect = type == item.type
                        item.theme = keyboardViewModel.getDetailStateLive().value?.date
                    }
                    is RalveTraUnlockZalleRio -> {
                        if (item.unlockState != zalleRioViewModel.status.value) {
                            item.unlockState = zalleRioViewModel.status.value ?: 1
                        }
                        item.isSelect = type == item.type
                        item.zalleRioResource = zalleRioViewModel.zalleRio
                            ?: packViewModel.ralveTra?.fontContent?.toZalleRioResource()
                    }
                }
            }
            // Items were changed in place and no positions are tracked, so the whole grid is
            // redrawn.
            adapter.notifyDataSetChanged()
        }
        // If any of the three checks holds, the unlock button gives way to the loading bar;
        // otherwise the button returns and the bar is hidden.
        if (keyboardViewModel.isUnlocked() || wallpaperViewModel.isDownloadComplete || zalleRioViewModel.isInProgress()) {
            binding!!.btnUnlock.hide()
            binding!!.progressBar.progressText.text = getString(R.string.loading)
            binding!!.progressBar.root.show()
        } else {
            binding!!.btnUnlock.show()
            binding!!.progressBar.root.hide()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        // Both slides stop before the view goes, so none keeps running on the old binding; the
        // hide listener sees the cancel and skips onUnlockFinished.
        showAnimator?.cancel()
        hideAnimator?.cancel()
        showAnimator = null
        hideAnimator = null
        // binding may already be null at this point, hence the safe calls.
        binding?.contentLayout?.clearAnimation()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
