/*
 * Base type for chat list entries. Each instance gets its own UUID and creation time by default,
 * and only those two fields decide equality.
 */
package com.bralerix.ai.chat.data.model

import java.util.UUID

sealed class AiChatItem(
    open val featureType: Int,
    val time: Long = System.currentTimeMillis(),
    val id: String = UUID.randomUUID().toString()
) {

    companion object {
        const val FEATURE_ASSIST_CHAT = 10001
    }

    override fun equals(other: Any?): Boolean {
        if (other !is AiChatItem) {
            return false
        }
        return time == other.time && id == other.id
    }

    /**
     * Starts from the id's hash and folds in the time's hash with multiplier 31, matching the two
     * fields compared in equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + time.hashCode()
        return result
    }
}
