/*
 * Supplies one chat fragment per role page to a ViewPager2 hosted by the chat activity. The page
 * count follows `items`, but each fragment receives only its position under the "item" key, so the
 * order of `items` must match the pages the fragment resolves.
 */
package app.aichat.adapter

import ai.chat.unlock.AiAssistChatFragment
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bralerix.ai.chat.activity.AiAssistRoleChatActivity
import com.bralerix.ai.chat.data.model.AiAssistRoleDataItem

class AiAssistRolePagerAdapter(
    chatActivity: AiAssistRoleChatActivity
) : FragmentStateAdapter(chatActivity) {

    val items = ArrayList<AiAssistRoleDataItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun createFragment(position: Int): Fragment {
        return AiAssistChatFragment().apply {
            arguments = Bundle().apply {
                putInt("item", position)
            }
        }
    }

}
