/*
 * Holds one chat generation: a fixed input plus mutable output, stream text, index range,
 * recommendations and a status code, all updated in place as the item moves through the STATUS
 * values. Equality comes from AiChatItem, so these updates never change it.
 */
package com.bralerix.ai.chat.data.model

class AiChatGenerationItem(
    override val featureType: Int,
    val input: String,
    var generation: String? = null,
    var output: String = "",
    // for stream out display
    var outputStream: String? = null,
    var startIndex: Int? = null,
    var endIndex: Int? = null,
    var recommendList: List<String>? = null,
    var status: Int = 0
) : AiChatItem(featureType) {
    companion object {
        const val STATUS_GENERATING = 1
        const val STATUS_STREAMING = 2
        const val STATUS_FINISH = 3
        const val STATUS_FAILED = 4
        const val STATUS_FINAL = 5
    }
}
