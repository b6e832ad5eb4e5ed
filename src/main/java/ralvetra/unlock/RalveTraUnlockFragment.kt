/*
 * Runs a bottom sheet that shows which parts of a theme (keyboard, wallpaper, font) are still
 * locked, in a three-column grid, and slides itself in and out. Four view models shared with the
 * activity supply the state. Changes to keyboard status, wallpaper download state or font status
 * all go through refreshList, which builds the grid items once and then updates them in place.
 * setProgressVisible picks the locked or unlocked layout and slides the content up. retry slides
 * the whole view down and, unless cancelled, tells the activity the unlock is finished.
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
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentRalvetraUnlock1Binding
import app.util3.setOnDebouncedClickListener
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.pack.RalveTraUnlockZalleRio
import com.bralerix.data.model.pack.RalveTraUnlockItem
import com.bralerix.data.model.pack.RalveTraUnlockKeyboard
import com.bralerix.data.model.pack.RalveTraUnlockWallpaper
import com.bralerix.data.model.pack.toZalleRioResource
import com.bralerix.ui.themes.group.keyboard.KeyboardThemePreviewViewModel
import com.bralerix.widget.gone
import com.bralerix.widget.visible
import zallerio.detail.RalveTraZalleRioDetailViewModel
import app.util3.ActivityLauncher
import theme.pack.detail.OnUnlockFinishedListener
import theme.pack.detail.RalveTraDetailViewModel
import ralvetra.wallpaper.RalveTraWallpaperDetailViewModel

class RalveTraUnlockFragment : RalveTraBaseFragment<FragmentRalvetraUnlock1Binding>() {
    /**
     * Both animator sets are created on first use and reused after that; onDestroyView nulls them
     * because each animator targets views of the binding that existed when it was built.
     */
    private var showAnimator: AnimatorSet? = null
    private var hideAnimator: AnimatorSet? = null
    /**
     * activityViewModels scopes these to the host activity, so their state outlives this
     * fragment's view and is shared with the activity's other fragments.
     */
    internal val themeViewModel by activityViewModels<RalveTraDetailViewModel>()
    internal val wallpaperViewModel by activityViewModels<RalveTraWallpaperDetailViewModel>()
    internal val keyboardViewModel by activityViewModels<KeyboardThemePreviewViewModel>()
    internal val zalleRioViewModel by activityViewModels<RalveTraZalleRioDetailViewModel>()

    /**
     * Offscreen offset used by both slides, computed once when the fragment is constructed.
     */
    private val translationDistance = ActivityLauncher.dpToPx(255).toFloat()
    private val animDuration = 300L

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRalvetraUnlock1Binding {
        return FragmentRalvetraUnlock1Binding.inflate(inflater, container, false)
    }

    /**
     * A fragment field, so its items survive view recreation; refreshList then updates them in
     * place and does not rebuild the grid.
     */
    internal val adapter = RalveTraUnlockAdapter()
    override fun observeData() {
        // Each of the three status streams triggers a full refreshList; LiveData also delivers any
        // value it already holds when the observer becomes active.
        keyboardViewModel.getStatusCodeLive().observe(viewLifecycleOwner) { refreshList() }
        wallpaperViewModel.downloadStateLive.observe(viewLifecycleOwner) { refreshList() }
        zalleRioViewModel.status.observe(viewLifecycleOwner) { refreshList() }
        // Reacts only to applying becoming false: it restores the apply label and zeros the bar so
        // the next apply starts from 0.
        themeViewModel.applying.observe(viewLifecycleOwner) {
            if (!it) {
                binding.tvApply.visible()
                binding.applyProgressBar.root.gone()
                binding.applyProgressBar.progressBar.setProgress(0)
            }
        }
        themeViewModel.progress.observe(viewLifecycleOwner) {
            binding.applyProgressBar.progressBar.setProgress(it)
        }
    }

    override fun initViews() {
        binding.rvPack.run {
            layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
            // The click listener is set on the adapter before the adapter is attached to the
            // RecyclerView.
            this@RalveTraUnlockFragment.adapter.onItemClickListener = UnlockItemClick(this@RalveTraUnlockFragment)
            adapter = this@RalveTraUnlockFragment.adapter
        }
        // Both dismiss areas slide the sheet down through retry.
        binding.viewDismiss.setOnDebouncedClickListener {
            retry()
        }
        binding.viewDismissFinish.setOnDebouncedClickListener {
            retry()
        }
        // When the unlocked layout is showing, this button applies the theme; otherwise it acts
        // only if findUnlockType still returns a type.
        binding.flUnlock.setOnDebouncedClickListener {
            if (canUnlock()) {
                ApplyClickHandler(this)(it)
                return@setOnDebouncedClickListener
            }
            themeViewModel.findUnlockType() ?: return@setOnDebouncedClickListener
            UnlockButtonClick(this)(it)
        }
        binding.tvFindMore.setOnDebouncedClickListener {
            FinishClick(this)(it)
        }
        binding.tvApply.setOnDebouncedClickListener {
            ApplyClickHandler(this)(it)
        }
        binding.ivArrowDown.setOnDebouncedClickListener {
            CloseClick(this)(it)
        }
        binding.ivArrowDownFinish.setOnDebouncedClickListener {
            activity?.supportFinishAfterTransition()
        }
        // Sets the locked or unlocked layout once all listeners are wired.
        setProgressVisible()
    }

    override fun retry() {
        // Ignores calls while either slide is running or after the view is gone, so a double tap
        // on a dismiss area cannot restart the slide-down.
        if (hideAnimator?.isRunning == true || showAnimator?.isRunning == true || realBinding == null) {
            return
        }
        showAnimator?.cancel()
        binding.contentLayout.clearAnimation()
        if (hideAnimator == null) {
            hideAnimator = AnimatorSet()
            hideAnimator?.let { set ->
                val animator = ObjectAnimator.ofFloat(binding.root, "translationY", 0f, translationDistance)
                animator.duration = animDuration
                set.play(animator)
                set.addListener(object : Animator.AnimatorListener {
                    // Reset on every start, so a reused set still reports a later uncancelled run
                    // as finished.
                    private var canceled = false
                    override fun onAnimationStart(animation: Animator) {
                        canceled = false
                    }
                    // Android also calls onAnimationEnd after a cancel; a cancelled slide from
                    // setProgressVisible or onDestroyView does not report the unlock as finished.
                    override fun onAnimationEnd(animation: Animator) {
                        if (!canceled) (activity as? OnUnlockFinishedListener)?.onUnlockFinished()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        canceled = true
                    }
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
        }
        hideAnimator?.start()
    }

    override fun canUnlock(): Boolean {
        // The unlocked group is only visible when setProgressVisible found no remaining unlock
        // type; with no view this returns false.
        return realBinding?.unlockGroup?.visibility == View.VISIBLE
    }

    override fun setProgressVisible(isVisible: Boolean) {
        // A non-null unlock type shows the locked layout and refreshes the grid; null shows the
        // unlocked layout and leaves the grid as it is.
        themeViewModel.findUnlockType()?.let {
            binding.unlockGroup.gone()
            binding.lockGroup.visible()
            refreshList()
        } ?: let {
            binding.lockGroup.gone()
            binding.unlockGroup.visible()
        }

        // Starts the slide-up unless it is already running; cancelling hideAnimator marks it
        // cancelled, so an interrupted slide-down does not report the unlock as finished.
        if (isVisible && (showAnimator == null || showAnimator?.isRunning != true)) {
            showAnimator?.cancel()
            hideAnimator?.cancel()
            // The hide slide moves binding.root but the show slide moves contentLayout, so root
            // must be put back at 0 before content slides in.
            binding.root.translationY = 0f
            binding.contentLayout.clearAnimation()
            if (showAnimator == null) {
                showAnimator = AnimatorSet()
                showAnimator?.let { set ->
                    val animator =
                        ObjectAnimator.ofFloat(binding.contentLayout, "translationY", translationDistance, 0f)
                    animator.duration = animDuration
                    set.play(animator)
                }
            }
            showAnimator?.start()
        }
    }

    private fun refreshList() {
        // Called from LiveData observers, which can fire when there is no view or the fragment is
        // detached.
        if (realBinding == null || activity == null) return
        val selectedType = themeViewModel.selectedType
        val items = adapter.items
        // First fill: one item per unlockStates entry, in that order; types other than keyboard,
        // wallpaper and cool_font add nothing.
        if (items.isEmpty()) {
            val list = mutableListOf<RalveTraUnlockItem>()
            themeViewModel.unlockStates.forEach { state ->
                when (state.type) {
                    "keyboard" -> {
                        list.add(keyboardViewModel.createUnlockKeyboard(selectedType))
                    }
                    "wallpaper" -> {
                        list.add(wallpaperViewModel.buildUnlockWallpaper(selectedType))
                    }
                    "cool_font" -> {
                        list.add(zalleRioViewModel.buildUnlockItem(selectedType).apply {
                            // Falls back to the theme's own font content when the font view model
                            // has no resource yet.
                            if (zalleRioResource == null) {
                                zalleRioResource = themeViewModel.ralveTra?.fontContent?.toZalleRioResource()
                            }
                        })
                    }
                }
            }
            adapter.setItems(list)
        } else {
            // Later calls change the existing items in place; an unlock state whose live value is
            // null becomes 1, and only the item whose type equals selectedType is selected.
            items.forEach { item ->
                when (item) {
                    is RalveTraUnlockKeyboard -> {
                        if (item.unlockState != keyboardViewModel.getStatusCodeLive().value) {
                            item.unlockState = keyboardViewModel.getStatusCodeLive().value ?: 1
                        }
                        item.isSelect = selectedType == item.type
                        item.theme = keyboardViewModel.getDetailStateLive().value?.date
                    }
                    is RalveTraUnlockWallpaper -> {
                        if (item.unlockState != wallpaperViewModel.downloadStateLive.value) {
                            item.unlockState = wallpaperViewModel.downloadStateLive.value ?: 1
                        }
                        item.isSelect = selectedType == item.type
                        item.list = wallpaperViewModel.wallpaperListLive.value
                    }
                    is RalveTraUnlockZalleRio -> {
                        if (item.unlockState != zalleRioViewModel.status.value) {
                            item.unlockState = zalleRioViewModel.status.value ?: 1
                        }
                        item.isSelect = selectedType == item.type
                        item.zalleRioResource = zalleRioViewModel.zalleRio
                                ?: themeViewModel.ralveTra?.fontContent?.toZalleRioResource()
                    }
                }
            }
            // Items were changed in place, so the whole grid is redrawn.
            adapter.notifyDataSetChanged()
        }
        // If any part is unlocked, downloaded or in progress, the unlock button is swapped for the
        // loading bar; otherwise the button returns and the bar hides.
        if (keyboardViewModel.isUnlocked() || wallpaperViewModel.isDownloadComplete || zalleRioViewModel.isInProgress()) {
            binding.btnUnlock.gone()
            binding.progressBar.progressText.text = getString(R.string.super_theme_loading)
            binding.progressBar.root.visible()
        } else {
            binding.btnUnlock.visible()
            binding.progressBar.root.gone()
        }
    }

    /**
     * onCreate and the other lifecycle overrides below only call super, except onDestroyView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onDestroyView() {
        // Cancelling runs onAnimationCancel first, so a slide-down stopped here never reports the
        // unlock as finished.
        showAnimator?.cancel()
        hideAnimator?.cancel()
        showAnimator = null
        hideAnimator = null
        // realBinding is used because the binding may already be cleared; clearing happens before
        // super.onDestroyView.
        realBinding?.contentLayout?.clearAnimation()
        super.onDestroyView()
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
