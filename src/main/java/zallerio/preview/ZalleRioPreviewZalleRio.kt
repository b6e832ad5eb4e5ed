/*
 * Text item; PreviewAdapter gives it a letter card with empty text and no click action.
 */
package zallerio.preview

import com.bralerix.data.model.Item

data class ZalleRioPreviewZalleRio(
    val text: String,
) : Item
