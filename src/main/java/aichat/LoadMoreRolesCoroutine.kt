/*
 * Loads the next page of roles from the view model's offset and advances that offset; an empty
 * page sets it to -1, and noRolesLive is cleared either way.
 */
package aichat

import com.bralerix.ai.chat.data.AiChatLocalRepository

internal class LoadMoreRolesCoroutine(private val viewModel: AiRoleListViewModel) {

    suspend fun load() {
        val serviceRoleList = AiChatLocalRepository.getAiChatRoleList(viewModel.offset)
        val items = serviceRoleList?.sections?.firstOrNull()?.items

        if (items.isNullOrEmpty()) {
            viewModel.offset = -1
        } else {
            viewModel.moreRolesLive.value = items
            serviceRoleList?.let {
                viewModel.offset = it.offset
            }
        }
        viewModel.noRolesLive.value = false
    }
}
