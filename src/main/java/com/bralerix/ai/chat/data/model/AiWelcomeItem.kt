/*
 * Holds welcome text plus mutable stream output, index range and status, passing featureType to
 * AiChatItem.
 */
package com.bralerix.ai.chat.data.model

data class AiWelcomeItem(
    override val featureType: Int,
    val welcome: String?,
    var outputStream: String? = null,
    var startIndex: Int? = null,
    var endIndex: Int? = null,
    var status: Int = 0
) : AiChatItem(featureType)
