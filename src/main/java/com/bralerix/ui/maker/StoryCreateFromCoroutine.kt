/*
 * Turns a story template into a StoryLayerList by loading the background picture and every layer
 * picture at once in async tasks on the caller's scope, then waiting on them all. The background
 * becomes a hidden full-frame overlay through wrapBitmap. Each layer becomes an ImageCropper
 * placed at its template rectangle. A missing URL, or a bitmap that loads as null, drops that
 * piece instead of ending the build.
 */
package com.bralerix.ui.maker

import android.graphics.RectF
import android.widget.ImageView
import app.cropper.CropOverlay
import app.cropper.ImageCropper
import com.bralerix.ui.maker.data.InsStoryTemplate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import appcontext.AppContextHolder
import loader.BitmapLoader

class StoryCreateFromCoroutine(
    private val template: InsStoryTemplate,
    private val bounds: RectF,
) {
    suspend operator fun invoke(scope: CoroutineScope): StoryLayerList {
        val context = AppContextHolder.get().context

        val taskBackground = scope.async {
            val url = template.imgUrl ?: return@async null
            val backgroundBitmap = BitmapLoader.load(url, context) ?: return@async null
            StoryLayerList.wrapBitmap(backgroundBitmap, bounds)
        }

        // Deferreds are kept in template order, so awaitAll returns the layers in that same order.
        // For example, three layers where the second has no URL yield two overlays: the first and
        // the third.
        val tasksLayers = mutableListOf<Deferred<CropOverlay?>>()
        template.layers?.forEach { layer ->
            val l = layer ?: return@forEach
            val taskLayer = scope.async {
                val url = l.url ?: return@async null
                val bitmap = BitmapLoader.load(url, context)
                    ?: return@async null
                ImageCropper(
                    bitmap,
                    ImageView.ScaleType.CENTER_INSIDE,
                    RectF(l.x1, l.y1, l.x2, l.y2),
                    bounds,
                    l.type
                )
            }
            tasksLayers.add(taskLayer)
        }

        // A null background leaves head null, so the list then holds only the layers.
        val background = taskBackground.await()
        val layers = tasksLayers.awaitAll().filterNotNull()

        return StoryLayerList(background, layers)
    }
}

/** The template's record: its background and its photo slots, loaded side by side. */
suspend fun StoryLayerList.Companion.storyCreateFromCoroutine(template: InsStoryTemplate, bounds: RectF): StoryLayerList =
    coroutineScope { StoryCreateFromCoroutine(template, bounds).invoke(this) }

/** A record of one picture (the template's thumbnail) as its background; no layer when it fails to load. */
suspend fun StoryLayerList.Companion.createFromCoroutine(url: String, bounds: RectF): StoryLayerList {
    val bitmap = BitmapLoader.load(url, AppContextHolder.get().context)
    return StoryLayerList(bitmap?.let { wrapBitmap(it, bounds) })
}
