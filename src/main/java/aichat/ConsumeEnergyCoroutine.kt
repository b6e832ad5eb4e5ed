/*
 * Saves a role's unlock total by building a count record from the role and the ref's current
 * value.
 */
package aichat

import app.db.source.AiChatSave
import com.bralerix.ai.chat.data.model.AiAssistRoleDataItem
import com.bralerix.ai.chat.data.model.AiChatCountItem
import kotlin.jvm.internal.Ref

suspend fun consumeEnergyCoroutine(item: AiAssistRoleDataItem, count: Ref.IntRef) {
    AiChatSave(AiChatCountItem.from(item, count.element))
}
