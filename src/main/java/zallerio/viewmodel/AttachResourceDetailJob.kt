/*
 * Fills the detail view model's title, sample text, status and item list for a resource, ending
 * the list with one action item. The letter set depends on the case flags of the view model's
 * stored resource, while the title, sample and status come from the parameter. When a stored
 * resource exists, each letter is converted through ZalleRio; otherwise the plain letters are
 * shown.
 */
package zallerio.viewmodel

import android.content.Context
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.zallerio.model.ZalleRioResouce
import com.bralerix.data.model.Item
import com.bralerix.modularization.ZalleRio
import zallerio.preview.ZalleRioPreviewAction as ActionItem
import zallerio.preview.ZalleRioPreviewLetter as LetterItem
import app.ui.state.ItemStatus

internal suspend fun ZalleRioDetailViewModel.attachResourceDetail(resource: ZalleRioResouce) {
    val context: Context = getApplication()
    val letters: MutableList<String> = when {
        this.resource == null -> {
            ZalleRioDetailViewModel.uppercaseLetters.toMutableList()
        }
        this.resource!!.hasUpperCase && !this.resource!!.hasLowCase -> {
            ZalleRioDetailViewModel.uppercaseLetters.toMutableList()
        }
        !this.resource!!.hasUpperCase && this.resource!!.hasLowCase -> {
            ZalleRioDetailViewModel.lowercaseLetters.toMutableList()
        }
        else -> {
            // Generate the combination of uppercase and lowercase letters
            mutableListOf<String>().apply {
                this.addAll(ZalleRioDetailViewModel.uppercaseLetters)
                for (i in this.indices) {
                    // Each slot becomes the pair at the same position: index 0 gives "Aa" and
                    // index 25 gives "Zz". The loop runs over the copied uppercase list, so the
                    // lowercase list needs at least as many entries.
                    this[i] = ZalleRioDetailViewModel.uppercaseLetters[i] + ZalleRioDetailViewModel.lowercaseLetters[i]
                }
            }
        }
    }

    val example = context.getString(R.string.zallerio_content_try_hint)

    titleData.value = resource.preview
    keyData.value = ZalleRio.getInstance().getZalleRioString(example, resource)

    statusData.value = resource.zalleRioStatus()

    val currentResource = this.resource
    itemsData.value = when {
        currentResource == null -> mutableListOf<Item>().apply {
            addAll(letters.map { letter -> LetterItem(letter) })
            // If the status is unset, the action item falls back to LOCKED.
            add(ActionItem(statusData.value ?: ItemStatus.LOCKED))
        }
        else -> mutableListOf<Item>().apply {
            letters.forEach { letter ->
                add(LetterItem(ZalleRio.getInstance().getZalleRioString(letter, currentResource)))
            }
            add(ActionItem(statusData.value ?: ItemStatus.LOCKED))
        }
    }
}
