/*
 * Fills the dialog view model's preview text, status and items for a resource. The letters, ending
 * with previewHint, are styled through ZalleRio when a stored resource is set. Status is computed
 * on Dispatchers.IO and then assigned after resuming on the caller's context. LiveData.value may
 * only be set on the main thread, so this must run in a main-thread coroutine.
 */
package zallerio.viewmodel

import com.bralerix.zallerio.model.ZalleRioResouce
import com.bralerix.data.model.Item
import com.bralerix.modularization.ZalleRio
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import zallerio.preview.ZalleRioPreviewZalleRio as ZalleRioItem
import zallerio.preview.ZalleRioPreviewLetter as LetterItem
import zallerio.viewmodel.ZalleRioDetailDialogViewModel.Companion.LOWER_LETTERS
import zallerio.viewmodel.ZalleRioDetailDialogViewModel.Companion.UPPER_LETTERS

internal suspend fun ZalleRioDetailDialogViewModel.attachResource(resource: ZalleRioResouce) {
    val letters: MutableList<String> = when {
        this.resource == null -> {
            UPPER_LETTERS.toMutableList()
        }
        this.resource!!.hasUpperCase && !this.resource!!.hasLowCase -> {
            UPPER_LETTERS.toMutableList()
        }
        !this.resource!!.hasUpperCase && this.resource!!.hasLowCase -> {
            LOWER_LETTERS.toMutableList()
        }
        else -> {
            // Generate the combination of uppercase and lowercase letters
            mutableListOf<String>().apply {
                this.addAll(UPPER_LETTERS)
                for (i in this.indices) {
                    // Pairs letters by position, so index 1 gives "Bb".
                    this[i] = UPPER_LETTERS[i] + LOWER_LETTERS[i]
                }
            }
        }
    }

    previewText.value = resource.preview

    statusLive.value = withContext(Dispatchers.IO) {
        resource.zalleRioStatus()
    }

    val currentResource = this.resource
    itemsLive.value = when {
        currentResource == null -> mutableListOf<Item>().apply {
            addAll(letters.map { letter -> LetterItem(letter) })
            add(ZalleRioItem(previewHint))
        }
        else -> mutableListOf<Item>().apply {
            letters.forEach { letter ->
                add(LetterItem(ZalleRio.getInstance().getZalleRioString(letter, currentResource)))
            }
            add(ZalleRioItem(ZalleRio.getInstance().getZalleRioString(previewHint, currentResource)))
        }
    }
}
