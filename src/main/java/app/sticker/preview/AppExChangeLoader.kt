/*
 * Builds the cross-promotion card for the sticker preview screen. It exits unless the config is
 * enabled, then uses a persisted show counter to pick rotating items from the recommendation
 * sections: type 6 gives the cover, type 10 gives sticker URLs, and type 8 gives emotes or
 * facemoji. The resource is published through the view model, then the counter is incremented,
 * saved and reported.
 */
package app.sticker.preview

import android.util.Log
import com.bralerix.data.model.AppExStickerResource
import com.bralerix.data.model.ResStickerItem
import com.bralerix.data.model.dataset.PageItem
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.britenix.data.BritenixDataItem
import app.ad.PrefStore
import mix.repository.MixResourceRepository
import app.track.TrackReporter
import app.util2.GlobalFlags

internal suspend fun loadAppExChange(viewModel: StickerPreviewViewModel) {
    val detail = getAppExConfig(viewModel)
    // getAppExConfig can return a non-null detail with enable false (app installed, URL missing,
    // limit reached), so both checks are needed.
    if (detail == null || !detail.enable) return

    if (GlobalFlags.enabled) {
        Log.d(viewModel.tag, "loadAppExChange() enable 1")
    }
    val mixResources = MixResourceRepository.fetchSections("sticker_recommend", 100)
    if (mixResources.isNullOrEmpty()) return

    if (GlobalFlags.enabled) {
        Log.d(viewModel.tag, "loadAppExChange() list is not null")
    }
    // This preference is the same show counter that getAppExConfig compares with limitCount; here
    // it also seeds the rotation index for every section.
    viewModel.savedIndex = PrefStore.getInt("pref_appexchange_stickerdetail", 0)

    var appExCover = ""
    val stickerList = ArrayList<String>()
    val emoteList = ArrayList<String>()
    val facemojiList = ArrayList<String>()
    for (module in mixResources) {
        val items = module.items
        val itemSize = items?.size ?: 0
        val type = module.type
        if (type != 6) {
            if (type != 8) {
                if (type != 10) {
                    continue
                }
                if (itemSize <= 0) {
                    continue
                }
                // Rotation wraps by item count: savedIndex 7 over 5 items picks index 2.
                var configIndex = viewModel.savedIndex % itemSize
                val item = module.items?.getOrNull(index = configIndex)
                // 跳过当前正在预览的贴纸
                if (item is ResStickerItem &&
                    item.key == viewModel.item?.res?.key
                ) {
                    // Steps one item forward with wrap-around; with a single item it wraps back to
                    // the same sticker.
                    configIndex = ++configIndex % itemSize
                }
                val configListBean = module.items?.getOrNull(index = configIndex)
                if (configListBean is ResStickerItem) {
                    // 这里的 stickerContent 可能为空
                    configListBean.stickerContent?.stickerConfigs?.forEach {
                        // 最多显示 4 个贴纸
                        if (stickerList.size < 4) {
                            // The cap counts across all type 10 sections, and a null config still
                            // takes a slot as an empty string.
                            stickerList.add(it?.url ?: "")
                        }
                    }
                }
                continue
            }
            // Type 8 sections split by layout: 27 adds up to two emotes, 25 adds four facemoji,
            // and other layouts are ignored.
            if (module.layout == 27) {
                if (itemSize <= 0) {
                    continue
                }
                val configIndex = viewModel.savedIndex % itemSize
                val configListBean = module.items?.getOrNull(index = configIndex)
                if (configListBean is BritenixDataItem) {
                    configListBean.britenixContent?.forEach {
                        // 最多显示 2 个表情符号
                        if (emoteList.size < 2) {
                            emoteList.add(it?.content ?: "")
                        }
                    }
                    continue
                }
                continue
            }
            if (module.layout != 25) {
                continue
            }
            if (itemSize <= 0) {
                continue
            }
            // Each counter value selects a window of four consecutive items: savedIndex 3 with 10
            // items gives indices 2, 3, 4 and 5. This list has no cap, so two layout 25 sections
            // add eight entries.
            val beanA = module.items?.getOrNull(index = 4 * viewModel.savedIndex % itemSize)
            val beanB = module.items?.getOrNull(index = (4 * viewModel.savedIndex + 1) % itemSize)
            val beanC = module.items?.getOrNull(index = (4 * viewModel.savedIndex + 2) % itemSize)
            val beanD = module.items?.getOrNull(index = (4 * viewModel.savedIndex + 3) % itemSize)
            if (beanA is BritenixDataItem) {
                facemojiList.add(beanA.britenixContent?.firstOrNull()?.content ?: "")
            }
            if (beanB is BritenixDataItem) {
                facemojiList.add(beanB.britenixContent?.firstOrNull()?.content ?: "")
            }
            if (beanC is BritenixDataItem) {
                facemojiList.add(beanC.britenixContent?.firstOrNull()?.content ?: "")
            }
            if (beanD is BritenixDataItem) {
                facemojiList.add(beanD.britenixContent?.firstOrNull()?.content ?: "")
            }
            continue
        }
        if (itemSize <= 0) {
            continue
        }
        val configIndex = viewModel.savedIndex % itemSize
        val configListBean = module.items?.getOrNull(index = configIndex)
        if (configListBean is PageItem) {
            // An empty GIF thumbnail falls back to the static one, then to an empty string; a
            // later type 6 section overwrites the cover.
            appExCover = configListBean.thumbUrlGif
                ?.takeIf { it.isNotEmpty() }
                ?: configListBean.thumbUrl
                        ?: ""
        }
    }

    if (detail != null) {
        detail.stickerResource = AppExStickerResource(
            appExCover,
            stickerList,
            emoteList,
            facemojiList,
        )
        viewModel.detailData.value = detail
        // Incremented after publishing, so the next call shifts every section by one and moves
        // toward limitCount.
        viewModel.savedIndex++
        PrefStore.putInt("pref_appexchange_stickerdetail", viewModel.savedIndex)

        // 上报
        val spec = TrackSpec()
        spec.pageName = viewModel.intent.getStringExtra("page_name") ?: ""
        // Sends the count after the increment, so the first showing reports 1.
        spec.putExtra("cnt", viewModel.savedIndex.toString())
        TrackReporter.report("sticker_recommend", "show", spec)
    }
}
