/*
 * Runs one of nine actions on `target`, picked by `type`: reopening a camera, calling SDK
 * internals for types 1–4, rebuilding a keyboard's parallax background, or starting a load-more on
 * one of three list screens. The load-more branches share a pattern: mark a trailing
 * LoadingViewItem as loading, notify the adapter at that index, set the view model's loadingMore
 * flag, then launch a coroutine in its viewModelScope. Their guards differ, and only the home feed
 * and theme list branches check for a load already in flight.
 */
package app.dispatch2

import android.webkit.WebView
import androidx.lifecycle.viewModelScope
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.appsflyer.internal.AFj1tSDK
import com.zalrara.parallax.image.feature.parallax.model.Layer
import com.zalrara.parallax.image.feature.parallax.model.Mask
import com.zalrara.parallax.image.feature.parallax.model.ParallaxImage
import com.zalrara.parallax.image.feature.parallax.model.Power
import com.zalrara.parallax.image.feature.parallax.model.Resolution
import com.bralerix.data.model.LoadingViewItem
import com.bralerix.plugin.keyboard.KeyboardBackgroundView
import app.coroutines.CoroutineLauncher
import app.home.HomeFeedFragment
import app.home.LoadMoreTask
import app.pool.Checks
import app.ui.binding.VerticalListStatusBinding
import app.ui.theme.BackgroundChildFragment
import app.ui.theme.LoadMoreAction
import app.ui.ralvetra.LoadMoreCoroutine
import app.ui.ralvetra.RalveTraListFragment

class TaskRunnable(@JvmField val target: Any, @JvmField val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val task = target as CameraController.DeviceCallback.ReopenTask
                // A cancelled task does nothing. Otherwise the controller is checked for state 6
                // before reopening, and shouldForceOpen picks forceOpen or open, both with true.
                if (!task.cancelled) {
                    Checks.checkState(task.callback.controller.state == 6, null)
                    if (task.callback.shouldForceOpen()) {
                        task.callback.controller.forceOpen(true)
                    } else {
                        task.callback.controller.open(true)
                    }
                }
            }
            1 -> com.applovin.impl.adview.a_2.d(target as WebView)
            2 -> MaxAdViewImpl.i(target as MaxAdViewImpl)
            3 -> MaxNativeAdView.c(target as MaxNativeAdView)
            4 -> AFj1tSDK.a(target as AFj1tSDK)
            5 -> {
                val fragment = target as BackgroundChildFragment
                // Both the binding and its recyclerView must exist; otherwise neither the loading
                // indicator nor the view model changes.
                val binding = fragment.binding as VerticalListStatusBinding?
                if (binding != null && binding.recyclerView != null) {
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        // lastOrNull makes an empty list a no-op; only a trailing LoadingViewItem
                        // is switched to loading and redrawn.
                        val lastItem = adapter.items.lastOrNull()
                        if (lastItem is LoadingViewItem) {
                            lastItem.setLoading(true)
                            adapter.notifyItemChanged(adapter.items.lastIndex)
                        }
                    }
                    val colorListViewModel = fragment.obtainViewModel()
                    // Here loadingMore is set and the coroutine launched without first checking
                    // whether a load is already running.
                    colorListViewModel.loadingMore = true
                    CoroutineLauncher.launch(colorListViewModel.viewModelScope, null,
                        LoadMoreAction(colorListViewModel, null), 3)
                }
            }
            6 -> {
                val view = target as KeyboardBackgroundView
                val loader = view.themeLoader
                // A layer or mask whose bitmap cannot be loaded leaves the image unset.
                val image: ParallaxImage? = run buildImage@{
                    // Without parallax, or with a null or empty name or a null layer list, no
                    // image is built and the renderer is left untouched.
                    if (!loader.hasParallax()) return@buildImage null
                    val parallax = loader.theme.parallax
                    val name = parallax?.name
                    val layerConfigs = parallax?.layers
                    if (name.isNullOrEmpty() || layerConfigs == null) return@buildImage null
                    val layers = ArrayList<Layer>()
                    for (layerConfig in layerConfigs) {
                        val bitmap = loader.loadBitmap(layerConfig.image) ?: return@buildImage null
                        val power = layerConfig.power
                        val mask = layerConfig.mask
                        if (mask == null) {
                            // A layer without a mask gets a null Mask, and the loop moves on
                            // without loading a second bitmap.
                            layers.add(Layer(layerConfig.id, bitmap, Power(power.x, power.y), null))
                            continue
                        }
                        val maskBitmap = loader.loadBitmap(mask.image) ?: return@buildImage null
                        val maskPower = mask.power
                        layers.add(
                            Layer(layerConfig.id, bitmap, Power(power.x, power.y),
                                Mask(maskBitmap, Power(maskPower.x, maskPower.y)))
                        )
                    }
                    // Resolution comes from the first layer only, e.g. a 1080x720 first bitmap
                    // gives Resolution(1080, 720) whatever the other layers measure; an empty
                    // layer list gives no image.
                    if (layers.isEmpty()) return@buildImage null
                    val bitmap = layers[0].bitmap
                    ParallaxImage(Resolution(bitmap.width, bitmap.height), name, layers)
                }
                // The image is applied only when a renderer exists; refresh reads view.renderer
                // again through a safe call.
                if (image != null) {
                    val renderer = view.renderer
                    if (renderer != null) {
                        renderer.setImage(image)
                        view.renderer?.refresh()
                    }
                }
            }
            7 -> {
                val fragment = target as HomeFeedFragment
                // The loading row is shown before the guard, so it appears even when no load
                // starts. Example: with loadingMore already true, the row is shown but no second
                // LoadMoreTask is launched.
                fragment.adapter?.showLoading()
                val homeFeedViewModel = fragment.obtainViewModel()
                if (!homeFeedViewModel.refreshing && !homeFeedViewModel.loadingMore && homeFeedViewModel.hasMore) {
                    homeFeedViewModel.loadingMore = true
                    CoroutineLauncher.launch(homeFeedViewModel.viewModelScope, null,
                        LoadMoreTask(homeFeedViewModel, null), 3)
                }
            }
            else -> {
                val fragment = target as RalveTraListFragment
                val themeListAdapter = fragment.adapter
                // The as? cast yields null for an empty list or a non-loading last item; an item
                // already loading is not notified again.
                val item = themeListAdapter.items.lastOrNull() as? LoadingViewItem
                if (item != null && !item.isLoading()) {
                    item.setLoading(true)
                    themeListAdapter.notifyItemChanged(themeListAdapter.items.lastIndex)
                }
                val viewModel = fragment.obtainViewModel()
                // A null from refreshing.d() counts as not refreshing. A nextOffset of -1, a
                // refresh in progress, or null or empty themes all skip the launch and reach the
                // empty-list call at the end.
                if (viewModel.refreshing.d() != true && viewModel.nextOffset != -1) {
                    val themes = viewModel.themes.d()
                    if (themes != null && !themes.isEmpty()) {
                        // While a load is running, the method returns here, before the empty-list
                        // call.
                        if (viewModel.loadingMore) return
                        viewModel.loadingMore = true
                        // Unlike the other branches, this one passes the view model's ioContext
                        // and the value 2 to the launcher.
                        CoroutineLauncher.launch(viewModel.viewModelScope, viewModel.ioContext,
                            LoadMoreCoroutine(viewModel, null), 2)
                        return
                    }
                }
                // Reached only when no load was launched and none is running; loadMoreItems.l
                // receives an empty list.
                viewModel.loadMoreItems.l(emptyList())
            }
        }
    }
}
