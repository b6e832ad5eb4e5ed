/*
 * Builds the list of theme parts that still need a video unlock, then sets the view model's unlock
 * state from it. Each part is checked in turn. If its lock flag is set (and, except for the
 * background, it is not a default or free choice), it becomes a DiyUnlockItem; otherwise its key
 * goes into pendingKeys. Types and keys match: 0 background, 1 button, 3 font, 4 effect, 2 sound.
 */
package diy.complete

import android.content.Context
import android.net.Uri
import com.quaberia.diy.theme.complete.DiyUnlockViewModel
import com.quaberia.diy.theme.complete.model.DiyCompleteTheme
import com.quaberia.diy.theme.complete.model.DiyUnlockItem
import com.quaberia.diy.theme.create.model.hasBgUnlockForVideo
import com.quaberia.diy.theme.create.model.hasButtonUnlockForVideo
import com.quaberia.diy.theme.create.model.hasEffectUnlockForVideo
import com.quaberia.diy.theme.create.model.hasFontUnlockForVideo
import com.quaberia.diy.theme.create.model.hasSoundUnlockForVideo
import com.bralerix.model.CustomTheme2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DiyUnlockViewModel.setCurrentCustomTheme(
    context: Context,
    customTheme: CustomTheme2,
    completeTheme: DiyCompleteTheme?
) {
    // The default bitmap is loaded on the IO dispatcher, then stored back on the calling context.
    val bitmap = withContext(Dispatchers.IO) {
        DefaultCustomBitmapLoader(context)
    }
    this.completeTheme?.defaultImageBitmap = bitmap
    // The lock group comes from the completeTheme parameter. The bitmap, button thumbnail and
    // custom-background flag use the view model's own completeTheme. The has...ForVideo checks are
    // called on a possibly null group.
    val unlockGroup = completeTheme?.lockGroup
    val unlockList: ArrayList<DiyUnlockItem> = ArrayList()
    if (unlockGroup.hasBgUnlockForVideo) {
        val downLoadUrl = customTheme.downloadUrl ?: ""
        unlockList.add(DiyUnlockItem(0, downLoadUrl).apply {
            localImageUri = Uri.parse(customTheme.originalImagePath)
            hasCustomBackground = this@setCurrentCustomTheme.completeTheme?.hasCustomBackground ?: false
        })
    } else {
        pendingKeys.add("0")
        this.completeTheme?.isAiTheme()
    }
    if (!customTheme.hasDefaultButtonStyle() &&
        unlockGroup.hasButtonUnlockForVideo
    ) {
        val downLoadUrl = this.completeTheme?.buttonThumbUrl ?: ""
        unlockList.add(DiyUnlockItem(1, downLoadUrl))
    } else {
        pendingKeys.add("1")
    }
    if (!customTheme.hasDefaultFontStyle() && unlockGroup.hasFontUnlockForVideo) {
        val fontUrl = customTheme.font?.font?.previewUrl ?: ""
        unlockList.add(
            DiyUnlockItem(
                3,
                fontUrl
            ).also {
                it.fontInfo = customTheme.font
            }
        )
    } else {
        pendingKeys.add("3")
    }
    if (!customTheme.hasDefaultButtonEffectStyle() && unlockGroup.hasEffectUnlockForVideo) {
        val previewUrl = customTheme.buttonEffect?.previewUrl ?: ""
        unlockList.add(DiyUnlockItem(4, previewUrl))
    } else {
        pendingKeys.add("4")
    }
    if (customTheme.sound != null && customTheme.sound?.hasFreeSound() == false && unlockGroup.hasSoundUnlockForVideo) {
        val sound = customTheme.sound?.preview ?: ""
        unlockList.add(DiyUnlockItem(2, sound).apply {
            this.sound = customTheme.sound
        })
    } else {
        pendingKeys.add("2")
    }
    var isDefaultTheme = false
    // The list is only empty when every check above took its else branch, so each key is added a
    // second time.
    if (unlockList.isEmpty()) {
        isDefaultTheme = true
        pendingKeys.run {
            add("0")
            add("1")
            add("3")
            add("4")
            add("2")
        }
    }
    // Example: a custom font and a paid sound are both locked and nothing else is. The items are
    // types 3 and 2, pendingKeys gets 0, 1 and 4, and themeState becomes 0. With no items,
    // themeState becomes 1.
    unlockItems.value = unlockList
    themeState.value = if (isDefaultTheme) 1 else 0
}
