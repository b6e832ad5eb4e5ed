/*
 * Letter row item; its text fills a PreviewViewHolder card.
 */
package zallerio.preview

import com.bralerix.data.model.Item

data class ZalleRioPreviewLetter(
    val text: String,
) : Item
