/*
 * Watches role changes from AiChatLocalRepository and updates the avatar image in MainActivity's
 * aiArtEnter layout. It uses the bundled default drawable when the item or its avatar URL is null
 * or empty, and otherwise loads the URL with Glide.
 */
package app.main

import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ai.chat.data.AiChatLocalRepository
import com.bralerix.ai.chat.data.model.AiAssistRoleDataItem
import com.bralerix.ui.main.MainActivity

class AiChatRoleDataListener(private val activity: MainActivity): AiChatLocalRepository.RoleObserver {
    override fun onItemChanged(item: AiAssistRoleDataItem?) {
        // Returns early when the activity's binding is not available.
        val chatHomeLayout = activity.realBinding?.aiArtEnter ?: return
        val avatarUrl = item?.aiAsisstantContent?.avatar
        if (avatarUrl.isNullOrEmpty()) {
            // Load local default avatar
            chatHomeLayout.binding.ratioImage.setImageResource(R.drawable.ai_chat_default_avatar)
        } else {
            // URL, load with Glide
            Glide.with(chatHomeLayout.binding.ratioImage)
                .load(avatarUrl)
                .placeholder(R.color.ai_chat_placeholder)
                .into(chatHomeLayout.binding.ratioImage)
        }
    }
}
