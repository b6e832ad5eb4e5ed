/*
 * Builds a ButtonInfo from the file named by the item's key inside the view model's style
 * directory, and returns null if that throws.
 */
package app.diy.button

import com.quaberia.diy.theme.res.button.model.ButtonInfo
import com.quaberia.diy.theme.res.button.model.DiyButtonItem
import java.io.File

internal class CreateButtonInfo(private val viewModel: DiyButtonViewModel, private val item: DiyButtonItem) {
    fun create(): ButtonInfo? {
        return try {
            val fontFile = File(viewModel.getStyleDir(), item.key)
            ButtonInfo(fontFile)
        } catch (e: Exception) {
            null
        }
    }
}
