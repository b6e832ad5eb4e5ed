/*
 * Loads the first page of chat roles and the role of the latest chat side by side, then publishes
 * them through LiveData for a view to observe. loadRoles resets offset, raises the loading flag,
 * and ends with either the empty flag or the role list plus the next offset. updateLastChatItem
 * republishes only the latest chat role. A tracking event is reported when that role is shown next
 * to a non-empty list.
 */
package aichat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralerix.ai.chat.data.AiChatLocalRepository
import com.bralerix.ai.chat.data.model.AiAssistRoleDataItem
import com.bralerix.plugin.track.TrackSpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.track.TrackReporter
import ai.chat.history.getChatItemSuspend

class AiRoleListViewModel : ViewModel() {

    private val rolesLive = MutableLiveData<List<AiAssistRoleDataItem>>()
    val roles: LiveData<List<AiAssistRoleDataItem>> = rolesLive

    internal val moreRolesLive = MutableLiveData<List<AiAssistRoleDataItem>>()
    val moreRoles: LiveData<List<AiAssistRoleDataItem>> = moreRolesLive

    internal val lastChatItemLive = MutableLiveData<AiAssistRoleDataItem>()
    val lastChatItem: LiveData<AiAssistRoleDataItem> = lastChatItemLive

    private val loadingLive = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingLive

    internal val noRolesLive = MutableLiveData<Boolean>()
    val noRoles: LiveData<Boolean> = noRolesLive

    private val emptyLive = MutableLiveData<Boolean>()
    val empty: LiveData<Boolean> = emptyLive

    /**
     * Position of the next page, or -1 once a page came back with fewer than 30 items.
     */
    internal var offset: Int = 0
    /**
     * Copied into the tracking event's pageName when the latest chat role is shown.
     */
    var pageName: String = ""

    /** Publishes the role of the latest chat again, after the local history changed. */
    fun updateLastChatItem() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { getChatItemSuspend() }?.let { lastChatItemLive.value = it }
        }
    }

    fun loadRoles() {
        // A call made while a load is still running is dropped, so two loads do not both write
        // offset.
        if (loadingLive.value == true) return
        offset = 0
        loadingLive.value = true
        emptyLive.value = false
        viewModelScope.launch {
            val dataDeferred = async {
                AiChatLocalRepository.getAiChatRoleList(offset)
            }
            val lastChatItemDeferred = async {
                withContext(Dispatchers.IO) {
                    getChatItemSuspend()
                }
            }
            val data = dataDeferred.await()
            val lastChatItem = lastChatItemDeferred.await()
            // Only the first section's items are used; a null response or missing section counts
            // as empty.
            val items = data?.sections?.firstOrNull()?.items
            if (items.isNullOrEmpty()) {
                emptyLive.value = true
            } else {
                // The latest chat role is published and tracked only when the role list is
                // non-empty.
                lastChatItem?.also {
                    lastChatItemLive.value = it
                    val spec = TrackSpec()
                    spec.title = it.title ?: ""
                    spec.key = it.key ?: ""
                    spec.pageName = pageName
                    TrackReporter.report("ai_chat", "lastchat_show", spec)
                }
                rolesLive.value = items
                // A page shorter than 30 items means there is nothing more to load
                offset = if (items.size >= 30) data.offset else -1
            }
            // Reset on both branches, so later loadRoles calls are not blocked by the guard.
            loadingLive.value = false
        }
    }
}
