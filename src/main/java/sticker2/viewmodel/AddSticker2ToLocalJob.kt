/*
 * Adds the view model's sticker group locally through StickerManager with the app context and
 * returns its Boolean result.
 */
package sticker2.viewmodel

import appcontext.AppContextHolder
import clipboard.StickerManager

class AddSticker2ToLocalJob(private val viewModel: Sticker2ContentViewModel) {
    suspend fun invoke(): Boolean {
        return StickerManager.instance.addSticker2ToLocal(AppContextHolder.instance.context, viewModel.group)
    }
}
