package com.bralerix.ai.chat.data.model

/**
 * Equality is inherited from AiChatItem (id and time), so changing output, stream or status keeps
 * items equal.
 */
class AiChatGenerationItem(
    override val featureType: Int,
    val input: String,
    var generation: String?,
    var output: String,
    // for stream out display
    var outputStream: String?,
    var startIndex: Int?,
    var endIndex: Int?,
    var recommendList: List<String>?,
    var status: Int
) : AiChatItem(featureType) {
    companion object {
        const val STATUS_GENERATING = 1
        const val STATUS_STREAMING = 2
        const val STATUS_FINISH = 3
        const val STATUS_FAILED = 4
        const val STATUS_FINAL = 5
    }
}
