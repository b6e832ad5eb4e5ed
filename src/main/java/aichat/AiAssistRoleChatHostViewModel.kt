/*
 * Holds the AI role chat screen's state, each piece as a MutableLiveData paired with a read-only
 * LiveData view. The first entry of roles drives everything: refreshStatus loads that role's
 * stored unlock count, and onUnlock adds to it and saves the new total. Roles must be set first,
 * because both methods return silently while roles is null or empty. onUnlock also does nothing
 * until refreshStatus has set unlockState.
 */
package aichat

import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appcontext.AppContextHolder
import app.db.source.AiChatGetByKey
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ai.chat.data.model.AiAssistRoleDataItem
import com.bralerix.ai.chat.data.model.AiChatItem
import app.util2.ConsumableEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class AiAssistRoleChatHostViewModel : ViewModel() {

    val loadingState = MutableLiveData<Boolean>()
    val loadingStateView: LiveData<Boolean> get() = loadingState

    val roles = MutableLiveData<List<AiAssistRoleDataItem>>()
    val rolesView: LiveData<List<AiAssistRoleDataItem>> get() = roles

    val unlockState = MutableLiveData<Pair<Boolean, Int>>()
    val unlockStateView: LiveData<Pair<Boolean, Int>> get() = unlockState

    val busy = MutableLiveData<Boolean>()
    val busyView: LiveData<Boolean> get() = busy

    val toastMessage = MutableLiveData<ConsumableEvent<String>>()
    val toastMessageView: LiveData<ConsumableEvent<String>> get() = toastMessage

    val chatItem = MutableLiveData<ConsumableEvent<AiChatItem>>()
    val chatItemView: LiveData<ConsumableEvent<AiChatItem>> get() = chatItem

    /**
     * Refresh the status
     */
    fun refreshStatus() {
        viewModelScope.launch {
            val first = roles.value?.firstOrNull() ?: return@launch
            // A null key is looked up as "". A missing record or null count falls back to
            // defaultCount, so a new role shows Pair(true, 5).
            val unlockCount = AiChatGetByKey(first.key ?: "")
                ?.count ?: defaultCount
            unlockState.value = Pair(true, unlockCount)
        }
    }

    val cache = HashMap<String, String>()
    var currentKey: String = ""

    // Count used when no stored record exists for the role
    val defaultCount = 5

    /**
     * Adds the unlocked count to the current role and stores it.
     */
    fun onUnlock(count: Int) {
        // This returns when refreshStatus has not yet set a value.
        unlockState.value ?: return
        val role = roles.value?.firstOrNull() ?: return
        if (unlockState.value?.first == true) {
            val allowCount = Ref.IntRef()
            // This keeps a running total, not the increment: with state (true, 5), an unlock of 3
            // gives (true, 8).
            allowCount.element = (unlockState.value?.second?:0)+count
            unlockState.value = Pair(true, allowCount.element)
            val context = AppContextHolder.getInstance().context
            val message = String.format(context.getString(R.string.ai_chat_unlock_success), count)
            // Any exception from showing the toast is swallowed, so the count is still saved.
            try {
                Toast.makeText(
                    AppContextHolder.getInstance().context,
                    message,
                    Toast.LENGTH_SHORT
                ).show()
            } catch (e: Exception) {
            }
            // This saves the new total after the LiveData update, in the ViewModel's scope.
            viewModelScope.launch {
                consumeEnergyCoroutine(role, allowCount)
            }
        }
    }
}
