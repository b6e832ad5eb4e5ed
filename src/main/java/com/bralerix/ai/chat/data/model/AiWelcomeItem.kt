package com.bralerix.ai.chat.data.model

/**
 * featureType both overrides the AiChatItem property and is passed to its constructor.
 */
data class AiWelcomeItem(
    override val featureType: Int,
    val welcome: String?,
    var outputStream: String?,
    var startIndex: Int?,
    var endIndex: Int?,
    var status: Int
) : AiChatItem(featureType)
