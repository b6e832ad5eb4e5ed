/*
 * Shows a wallpaper pack's detail page: a horizontal list of wallpapers plus an unlock, progress
 * or apply control chosen by a numeric download state. setupViews copies the pack from the
 * activity-scoped detail view model into the wallpaper view model, starts the download and sets
 * the first state, while observeViewModels maps each later state and event to views, tracking
 * calls and live-wallpaper launches. Both view models are shared with the host activity, so state
 * they hold survives this fragment's view. The launcher sends the system live-wallpaper picker to
 * one of three wallpaper services.
 */
package ralvetra.wallpaper

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentRalveTraWallpaperDetailBinding
import com.android.billingclient.api.h0_2
import com.ikeyboard.theme.pink.rgb.heart.R
import com.zalrara.kikaguide.moduleBussiness.Lock
import com.kk.parallax.wallpaper.ParallaxWallpaperService
import com.bralerix.ui.result.ZaldaDexActivity
import com.bralerix.widget.ViewVisibilityUtils
import com.tallatro.gwp.GravityWallpaperService
import com.tallatro.videowallpaper.VideoWallpaperService
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityContract
import app.result.callback.ResultCallback
import app.util2.EventObserver
import app.util2.runIfStarted
import spacing.SpacingItemDecoration
import app.track.ResourceType
import app.track.RalveTraTrackSpecs
import app.track.applyLockInfo
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import app.util3.setOnDebouncedClickListener
import theme.pack.detail.RalveTraDetailViewModel
import base.BaseBindingFragment2

class RalveTraWallpaperFragment : BaseBindingFragment2<FragmentRalveTraWallpaperDetailBinding>() {

    /**
     * Both view models are scoped to the activity, so other fragments of the same activity see the
     * same instances.
     */
    val wallpaperViewModel : RalveTraWallpaperDetailViewModel by activityViewModels()
    val ralveTraViewModel : RalveTraDetailViewModel by activityViewModels()
    /**
     * The adapter instance lives as long as the fragment, not its view, so the list is rebound to
     * it each time the view is rebuilt.
     */
    private val wallpaperAdapter = RalveTraDetailFragment()
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created; results go to ResultCallback with code 6.
     */
    private val liveWallpaperLauncher = registerForActivityResult(StartActivityContract(), ResultCallback(this, 6)::onActivityResult)
    val defaultContentType = ResourceType.WALLPAPER

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): FragmentRalveTraWallpaperDetailBinding {
        return FragmentRalveTraWallpaperDetailBinding.inflate(inflater, parent, false)
    }

    override fun setupViews() {
        // Without a pack nothing is configured: no download, no list adapter and no click
        // listeners.
        val ralveTra = ralveTraViewModel.ralveTra ?: return

        wallpaperViewModel.run {
            this.ralveTra = ralveTra
            wallPackContent.key = ralveTra.key
            wallPackContent.wallContent = this.ralveTra?.wallContent
            wallPackContent.lockContent = this.ralveTra?.lockContent
            download()

            val lock = ralveTra.lock
            // A lock of type 0 sets state 3 directly, which shows the apply button; any other
            // lock, or no lock, runs the unlock check in the view model's scope.
            if (lock != null && lock.type == 0) {
                _downloadState.value = 3
            } else {
                viewModelScope.launch { CheckIfUnlockedTask(wallpaperViewModel).run() }
            }
        }

        val list = binding.rvWallpaper

        list.layoutManager = LinearLayoutManager(
            list.context, RecyclerView.HORIZONTAL,
            false
        )

        // Both spacing values come from h0_2.b, called with 16f and 5f.
        var leftSpace = h0_2.b(requireContext(), 16f)
        var midSpace = h0_2.b(requireContext(), 5f)

        // The three rects mirror each other: two put the larger value on opposite sides, and the
        // middle one uses the smaller value on both sides.
        val lastLeft = Rect(leftSpace, 0, midSpace, 0)
        val middleLeft = Rect(midSpace, 0, midSpace, 0)
        val firstLeft = Rect(midSpace, 0, leftSpace, 0)

        list.addItemDecoration(SpacingItemDecoration(lastLeft, firstLeft, middleLeft))
        list.adapter = wallpaperAdapter

        binding.btnApply.setOnDebouncedClickListener(ApplyClickListener(this))
        binding.btnUnlock.setOnDebouncedClickListener(UnlockClickListener(this))
        binding.statusView.retryListener = RetryListener(this)

    }

    override fun observeViewModels() {
        wallpaperViewModel.isLoadingLive.observe(this) { isLoading ->
            binding.statusView.setLoadingVisible(isLoading)
        }

        wallpaperViewModel.isEmptyLive.observe(this) { isEmpty ->
            binding.statusView.setErrorVisible(isEmpty)
        }

        wallpaperViewModel.wallpaperListLive.observe(viewLifecycleOwner) { wallpapers ->
            ViewVisibilityUtils.show(binding.contentGroup)
            // An empty list leaves the old items in place, yet the content group is still shown.
            if (wallpapers.isNotEmpty()) wallpaperAdapter.resetList(wallpapers)
        }

        wallpaperViewModel.downloadStateLive.observe(viewLifecycleOwner) { downloadState ->
            ViewVisibilityUtils.hide(binding.btnUnlock)
            ViewVisibilityUtils.hide(binding.progressBar.root)
            ViewVisibilityUtils.hide(binding.btnApply)

            when (downloadState) {
                1 -> {
                    ViewVisibilityUtils.show(binding.btnUnlock)
                }

                2 -> {
                    ViewVisibilityUtils.show(binding.progressBar.root)
                    binding.progressBar.progressText.text = getString(R.string.loading)
                }

                3 -> {
                    ViewVisibilityUtils.show(binding.btnApply)
                    // Reaching state 3 ends an apply that the detail view model still has in
                    // progress.
                    if (ralveTraViewModel.isApplyingNow()) {
                        ralveTraViewModel.finishApplying()
                    }
                }

                8 -> {
                    ViewVisibilityUtils.show(binding.progressBar.root)
                    binding.progressBar.progressText.text = getString(R.string.keyboards_downloading)
                }

                else -> {
                    ViewVisibilityUtils.show(binding.btnApply)
                }
            }

            // Reads the view model's current value, not the observed one. For example, state 3 or
            // 8 marks the wallpaper type as unlocked, while state 1 or 2 does not.
            val currentState = wallpaperViewModel._downloadState.value
            if (currentState != null && currentState != 1 && currentState != 2) {
                ralveTraViewModel.markUnlockState(defaultContentType.key)
            }
        }

        wallpaperViewModel.solidColorResultLive.observe(viewLifecycleOwner, EventObserver { _ ->
            runIfStarted {
                if (context == null) return@runIfStarted
                val activity = activity
                val intent = activity?.intent
                val ralveTra = wallpaperViewModel.ralveTra

                if (ralveTra != null && intent != null) {
                    val componentSpec = RalveTraTrackSpecs.createRalveTraResTypeSpec(wallpaperViewModel.packType, ralveTra)
                    // A pack without a lock is tracked as Lock.VIDEO.
                    val lock = ralveTra.lock ?: Lock.VIDEO

                    componentSpec.applyLockInfo(lock)

                    RalveTraTrackSpecs.trackDetailPageApply(intent, componentSpec)

                    // useNewFlow picks the tracking call: quickset tracking after adding the view
                    // model's track params, or subpage tracking otherwise.
                    if (wallpaperViewModel.useNewFlow) {
                        wallpaperViewModel.addTrackParams(componentSpec)
                        RalveTraTrackSpecs.trackQuicksetApply(intent, componentSpec)
                    } else {
                        RalveTraTrackSpecs.trackSubpageApply(intent, componentSpec)
                    }
                }

                // When no apply is in progress, ZaldaDexActivity is opened. Otherwise the
                // wallpaper type is recorded as applied.
                if (!ralveTraViewModel.isApplying) {
                    context?.let {
                        ZaldaDexActivity.start(it, null)
                    }
                } else {
                    ralveTraViewModel.markApplied(defaultContentType)
                }
            }
        })

        // Each of these three events opens the picker for a different service: unlockState for
        // parallax, toastEvent for gravity, navigateEvent for video.
        wallpaperViewModel.unlockState.observe(this, EventObserver {
            startLiveWallpaper(ParallaxWallpaperService::class)
        })

        wallpaperViewModel.toastEvent.observe(this, EventObserver {
            startLiveWallpaper(GravityWallpaperService::class)
        })

        wallpaperViewModel.navigateEvent.observe(this, EventObserver {
            startLiveWallpaper(VideoWallpaperService::class)
        })

        ralveTraViewModel.currentRes.observe(this) { res ->
            if (res.key != defaultContentType.key
                && wallpaperViewModel.isDownloadComplete) {
                wallpaperViewModel._downloadState.value = 1
            }
        }
    }

    private fun startLiveWallpaper(serviceClass: KClass<*>) {
        // The application context makes the component point at this app's package.
        val component = ComponentName(requireContext().applicationContext, serviceClass.java)

        // ACTION_CHANGE_LIVE_WALLPAPER with EXTRA_LIVE_WALLPAPER_COMPONENT asks the system to
        // preview that specific live wallpaper service.
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
            putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, component)
        }

        liveWallpaperLauncher.launch(intent)
    }

    // 在 Fragment 视图销毁前，逐个释放列表中已绑定的壁纸视图
    override fun onDestroyView() {
        realBinding?.let { binding ->
            binding.rvWallpaper?.let { recyclerView ->
                val itemCount = wallpaperAdapter.itemCount

                for (position in 0 until itemCount) {
                    // Returns null for positions that are not laid out, so only holders still
                    // attached are released.
                    val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)

                    if (viewHolder is RalveTraDetailFragment.WallpaperViewHolder) {
                        viewHolder.binding.wallpaperView.releaseView()
                    }
                }
            }
        }
        // Runs after the release so the binding and its holders still exist during the loop.
        super.onDestroyView()
    }

    /**
     * Only defers to the base class; nothing extra happens on pause or resume.
     */
    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

}
