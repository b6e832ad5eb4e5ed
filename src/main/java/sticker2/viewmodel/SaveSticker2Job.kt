/*
 * Runs a sticker group download. It marks the view model as downloading and posts a starting
 * progress. It then asks Glide to preload each sticker's static and webp images into its disk
 * cache, and adds the group locally on the IO dispatcher. On success it records the display key
 * and publishes an Intent carrying the group through saveResult. Whatever the outcome, it sets
 * progress to 100 after a short pause and switches to the apply state. Each change to
 * downloadState is followed by updateApplyState so observers see it.
 */
package sticker2.viewmodel

import android.content.Intent
import android.text.TextUtils
import app.ad.PrefStore
import appcontext.AppContextHolder
import app.glide.GlideOptions
import app.tasks.PageStatusUtils
import com.bumptech.glide.Glide
import com.bralerix.model.Sticker2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.random.Random

class SaveSticker2Job(private val scope: CoroutineScope, private val viewModel: Sticker2ContentViewModel) {
    suspend fun run() {
        viewModel.downloadState = viewModel.stateDownloading
        // start the progress at a random value
        PageStatusUtils.postValue(
            IntRange(0, 100).random(
                Random.Default
            ), viewModel.progress
        )
        viewModel.updateApplyState()
        val group = viewModel.group
        if (group != null) {
            val stickers = group.stickers
            if (stickers != null && stickers.isNotEmpty()) {
                // The loop walks a snapshot copy rather than the group's own list.
                val copy: MutableList<Sticker2> = ArrayList<Sticker2>(group.stickers)
                for (sticker2 in copy) {
                    val urlStr: String? =sticker2.image?.url
                    if (!TextUtils.isEmpty(urlStr)) {
                        // preload only queues the request, so the loop does not wait for any image
                        // to finish loading.
                        Glide.with(AppContextHolder.instance.context)
                            .load(urlStr)
                            .diskCacheStrategy(GlideOptions.CACHE_STRATEGY)
                            .preload()
                    }
                    val webpUrlStr: String? = sticker2.im_webp?.url
                    if (!TextUtils.isEmpty(webpUrlStr)) {
                        // Preloaded through Glide's own decoder: no animated-webp decoder is served.
                        Glide.with(AppContextHolder.instance.context)
                            .load(webpUrlStr)
                            .diskCacheStrategy(GlideOptions.CACHE_STRATEGY)
                            .preload()
                    }
                }
            }
        }
        // Calling async and then awaiting at once suspends here until the local add completes on
        // the IO dispatcher.
        val result = scope.async {
            withContext(Dispatchers.IO) {
                AddSticker2ToLocalJob(viewModel).invoke()
            }
        }
        if (result.await()) {
            PrefStore.recordDisplay("sticker2_last_display_item")
            val intent = Intent()
            intent.putExtra("group", viewModel.group)
            viewModel.saveResult.value = intent
        }
        delay(500)
        PageStatusUtils.postValue(100, viewModel.progress)
        // This runs even when the add returned false, so the state becomes APPLY unless contained
        // is set, which gives APPLIED.
        viewModel.downloadState = viewModel.stateApply
        viewModel.updateApplyState()
    }
}
