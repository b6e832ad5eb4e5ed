package ai.chat.unlock

import aichat.AiAssistRoleChatHostViewModel
import aichat.AiAssistRoleChatViewModel
import aichat.consumeEnergyCoroutine
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ad.FeatureFlags
import app.aichat.adapter.AiRecommendAdapter
import app.aichat.adapter.ChatMessageAdapter
import app.callbacks3.ForwardingListener
import app.dispatch2.ActionRunnable
import app.ui.binding.EditorBinding
import app.util2.ConsumableEvent
import app.util2.EventObserver
import base.BaseBindingFragment2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import theme.ui.ClickAction

/**
 * The chat with one role, a page of AiAssistRoleChatActivity's pager (its position is the argument "item"): the
 * messages, the role's default replies, and the editor. Each message sent uses one unit of the role's energy
 * (the host's unlock state); with none left the host shows its unlock dialog instead.
 */
class AiAssistChatFragment : BaseBindingFragment2<EditorBinding>() {

    internal val viewModel: AiAssistRoleChatViewModel by viewModels()
    internal val roleViewModel: AiAssistRoleChatHostViewModel by activityViewModels()

    private val messageAdapter = ChatMessageAdapter()
    private val replyAdapter = AiRecommendAdapter()

    /** Opens the keyboard set-up; its result comes back through ForwardingListener. */
    var launcher: ActivityResultLauncher<Intent>? = null

    override fun createResultLauncher(): ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ForwardingListener(this, 0))
            .also { launcher = it }

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup?): EditorBinding =
        EditorBinding.inflate(inflater, parent, false)

    override fun initViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = messageAdapter
        messageAdapter.onTextSelected = { text -> send(SendSuggestLambda(this, text)) }
        // A tap on a message (true) puts the keyboard away.
        messageAdapter.onToggleChanged = { tapped -> if (tapped) FeatureFlags.hideSoftInput(requireActivity()) }
        binding.horizontalList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.horizontalList.adapter = replyAdapter
        replyAdapter.onTextSelected = { text -> send(SendDefaultLambda(this, text)) }
        binding.inputEditText.addTextChangedListener(InputTextWatcher(this))
        val onSend = ViewClickLambda(this)
        binding.rightIcon.setOnClickListener(onSend)
        binding.inputView.setOnClickListener(ClickAction(this, 2))
    }

    override fun observeViewModel() {
        roleViewModel.rolesView.observe(viewLifecycleOwner) { roles ->
            val role = roles.getOrNull(arguments?.getInt("item") ?: 0) ?: return@observe
            if (viewModel.roleDataLiveData.value?.key != role.key) viewModel.attach(role)
        }
        viewModel.chatItemsLiveData.observe(viewLifecycleOwner) { items ->
            messageAdapter.items.clear()
            messageAdapter.items.addAll(items)
            messageAdapter.notifyDataSetChanged()
        }
        viewModel.chatItemEventsLiveData.observe(viewLifecycleOwner, EventObserver { item ->
            // An item already shown is redrawn as its text grows; a new one is appended and scrolled to.
            val index = messageAdapter.items.indexOf(item)
            if (index >= 0) {
                messageAdapter.notifyItemChanged(index)
            } else {
                messageAdapter.items.add(item)
                messageAdapter.notifyItemInserted(messageAdapter.items.size - 1)
                binding.recyclerView.scrollToPosition(messageAdapter.items.size - 1)
            }
            roleViewModel.chatItem.value = ConsumableEvent(item)
        })
        // The role's latest answer, kept by the host for a report of this chat.
        viewModel.outputEventsLiveData.observe(viewLifecycleOwner, EventObserver { (key, output) ->
            roleViewModel.cache[key] = output
        })
        viewModel.welcomeMessagesLiveData.observe(viewLifecycleOwner) { replies ->
            replyAdapter.items.clear()
            replyAdapter.items.addAll(replies)
            replyAdapter.notifyDataSetChanged()
        }
    }

    /** The send button: the typed text goes out and the editor is cleared. */
    fun onSendClicked() {
        val text = binding.inputEditText.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) return
        send(SendNormalLambda(this, text))
    }

    /**
     * Sends when the role has energy left, using one unit (stored for the role); otherwise asks the host for its
     * unlock dialog. Nothing is sent or used while the role is still answering.
     */
    private fun send(action: () -> Unit) {
        if (viewModel.generationStarted) return
        val role = viewModel.roleDataLiveData.value ?: return
        val left = roleViewModel.unlockStateView.value?.second ?: 0
        if (left <= 0) {
            roleViewModel.toastMessage.value = ConsumableEvent(role.key.orEmpty())
            return
        }
        val count = Ref.IntRef().apply { element = left - 1 }
        roleViewModel.unlockState.value = Pair(true, count.element)
        lifecycleScope.launch { consumeEnergyCoroutine(role, count) }
        action()
    }

    /** Focuses the editor and brings up the keyboard. */
    fun showInputHint() {
        binding.inputEditText.post(ActionRunnable(this, 9))
    }

    /** The keyboard set-up came back with the keyboard still not enabled: type with the one there is. */
    fun onInputUnavailable() {
        showInputHint()
    }
}
