/*
 * Loads the theme list and wraps each entry as a ThemePageItem. When there are more than two
 * themes and a cached native ad exists, it inserts the ad at index 2. The list then goes to a
 * ThemePageAdapter on the fragment's recycler view. LoadThemesCoroutine lets a lifecycle scope
 * launch this load as a suspend lambda. Each view access first checks isAdded and a non-null
 * binding, since the fragment may be detached once the suspended repository call returns.
 */
package app.redeem

import kotlinx.coroutines.CoroutineScope
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.RedeemDialogBinding
import com.bralerix.data.model.Item
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.ThemePageItem
import app.wallpaper.repository.ThemeRepository
import ads.AdLoadUtils

suspend fun thisLogic(thisItem: RedeemDialogFragment) {
    val repository = ThemeRepository
    val pageItems = repository.getThemeList()
    val items = ArrayList<Item>()
    val result = pageItems.map { ThemePageItem(it) }
    items.addAll(result)
    // The ad goes between themes, never at the end: with three themes the list becomes theme,
    // theme, ad, theme.
    if (pageItems.size > 2) {
        AdLoadUtils.cachedAd()?.let {
            items.add(2, NativeAdItem(it))
            with(thisItem) {
                if (isAdded) {
                    (binding as RedeemDialogBinding?)?.run {
                        // Replace the grid's span size lookup now that an ad item was inserted
                        val layoutManager = recyclerView.layoutManager
                        if (layoutManager is GridLayoutManager) {
                            // The lookup gets the grid's span count and is only installed when an
                            // ad was inserted.
                            layoutManager.spanSizeLookup = HeaderSpanSizeLookup(
                                layoutManager.spanCount
                            )
                        }
                    }
                }
            }
        }
    }
    with(thisItem) {
        if (isAdded) {
            (binding as RedeemDialogBinding?)?.run {
                val adapter = ThemePageAdapter(
                    items, RedeemItemClickAction(thisItem)
                )
                recyclerView.adapter = adapter
                // The list appears and the loading view hides only after the adapter is set.
                recyclerView.visibility = View.VISIBLE
                loadingView.visibility = View.GONE
            }
        }
    }
}

/** The theme load of the exit dialog, as the coroutine its lifecycle scope runs. */
class LoadThemesCoroutine(private val fragment: RedeemDialogFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = thisLogic(fragment)
}
