package com.bralerix.ai.chat.data.model

/** A message the user sent to an AI role. */
data class AiChatInputItem(
    override val featureType: Int,
    val input: String
) : AiChatItem(featureType)
