/*
 * Hosts a swipeable chat with an assistant role. The role is read from ObjectCache at start,
 * loaded through the view model, and shown in a ViewPager2. Each page change renames the header
 * and swaps the avatar with a two-step flip animation. View model LiveData drive the header text,
 * the loading indicator and the unlock dialog, while EventBus messages posted between onCreate and
 * onDestroy toggle the view model's busy flag. The remote config value read at construction picks
 * which unlock dialog appears, what its tracking event reports, and whether the unlock ad is
 * preloaded on resume.
 */
package com.bralerix.ai.chat.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.PopupWindow
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import base.ad.BaseAdActivity
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ai.chat.data.model.AiAssistRoleDataItem
import com.bralerix.ai.chat.data.model.AiChatGenerationItem
import com.bralerix.ai.chat.data.model.AiChatInputItem
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.widget.gone
import ads2.BannerAdSlot as IntervalSelectListener
import ads2.BaseAd
import app.aichat.adapter.AiAssistRolePagerAdapter
import aichat.AiAssistRoleChatHostViewModel
import aichat.attachRoleCoroutine
import flags.AppFlags
import app.util4.ObjectCache
import app.click.AiAssistClickListener
import app.click.AiChatBackCallback
import app.click.ChatActionClickListener
import app.ui.binding.ActivityAiAssistChatBinding
import ai.chat.unlock.AiAssistChatUnlock2Dialog
import ai.chat.unlock.AiAssistChatUnlockDialog
import ai.chat.unlock.AiChatUnlockDialog
import event.EventMsg
import app.ad.FeatureFlags
import kotlinx.coroutines.launch
import app.util2.EventObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.product.AiChatUnlockNabProduct
import remoteconfig.RemoteConfigHelper
import app.ui.util.StatusBarStyler
import app.track.TrackReporter
import ai.unlock.PopupActionClickListener
import ai.unlock.StatusAndBackClickListener
import app.util3.getSourceOrDefault

class AiAssistRoleChatActivity : BaseAdActivity<ActivityAiAssistChatBinding>() {
    internal val viewModel by viewModels<AiAssistRoleChatHostViewModel>()
    /**
     * Read once when the activity object is built, so a changed config value only reaches the next
     * instance; "2" and "3" select their own dialogs, and any other value falls back to the
     * default one.
     */
    private val unlockStyle = RemoteConfigHelper.getString("aichat_unlock_config")

    /**
     * Null until initView runs; initData's observer and the page callback reach it through a safe
     * call, so an update arriving without an adapter is skipped.
     */
    internal var adapter: AiAssistRolePagerAdapter? = null
    override fun getViewBinding(): ActivityAiAssistChatBinding =
        ActivityAiAssistChatBinding.inflate(layoutInflater, null, false)

    override fun getPageId(): String = "AiAssistRoleChatActivity"

    override fun getAdContainer(): ViewGroup? = null

    /**
     * Acts only while the view model reports busy; otherwise the call does nothing.
     */
    fun checkFeatureFlag() {
        if (viewModel.busyView.value == true) {
            FeatureFlags.check(this)
        }
    }

    override fun initView() {
        adapter = AiAssistRolePagerAdapter(this@AiAssistRoleChatActivity)
        binding.pagerChat.adapter = adapter
        // Two pages on each side of the current one stay created, so quick swipes between
        // neighbouring roles do not rebuild them.
        binding.pagerChat.offscreenPageLimit = 2
        binding.pagerChat.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                adapter?.let {
                    // A position beyond the current item list ends the callback without touching
                    // the header or the avatar.
                    val item = it.items.getOrNull(position) ?: return
                    binding.tvRoleName.gone()
                    binding.tvRoleName.text = item.aiAsisstantContent?.name.orEmpty()
                    // First half of the flip: the avatar squeezes from full width to zero in 300
                    // ms, speeding up. The new picture is loaded only once it is invisible at
                    // scale 0, and the second half then grows it back, so a full swap takes about
                    // 600 ms.
                    ObjectAnimator.ofFloat(binding.ivAvatar, "scaleX", 1.0f, 0.0f)
                        .setDuration(300)
                        .apply {
                            interpolator = AccelerateInterpolator()
                            addListener(object : Animator.AnimatorListener {
                                override fun onAnimationEnd(animation: Animator) {
                                    // The avatar swap runs until the page is destroyed; the grow-back
                                    // runs only while the page is resumed, otherwise the avatar is
                                    // restored to full scale at once.
                                    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                                        // After onDestroy the state is DESTROYED, which is below
                                        // CREATED, so no image load is started for a torn-down
                                        // page.
                                        return
                                    }
                                    Glide.with(binding.ivAvatar)
                                        .load(item.aiAsisstantContent?.avatar)
                                        .into(binding.ivAvatar)

                                    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                                        // Without this, the avatar would keep scale 0 from the
                                        // first half and stay invisible when the page comes back.
                                        binding.ivAvatar.scaleX = 1f
                                        return
                                    }
                                    // Mirror of the first half with a decelerating curve, so the
                                    // avatar opens quickly and settles at full width.
                                    ObjectAnimator.ofFloat(binding.ivAvatar, "scaleX", 0f, 1f)
                                        .setDuration(300)
                                        .apply {
                                            interpolator = DecelerateInterpolator()
                                            start()
                                        }
                                }

                                // Only onAnimationEnd carries work; the other callbacks are empty.
                                override fun onAnimationCancel(animation: Animator) = Unit

                                override fun onAnimationRepeat(animation: Animator) = Unit

                                override fun onAnimationStart(animation: Animator) = Unit
                            })
                            start()
                        }
                }
            }
        })
        binding.ivBack.setOnClickListener(ChatActionClickListener(this, 0))
        binding.ivAvatar.setOnClickListener(AiAssistClickListener.INSTANCE)
        binding.tvEnergyAvailable.setOnClickListener(StatusAndBackClickListener(this, 1))
        binding.ivOperate.setOnClickListener(PopupActionClickListener(this, 2))
        // Registered with this activity as the lifecycle owner, so the back handling is added and
        // removed along with the activity.
        onBackPressedDispatcher.addCallback(this, onBackPressed = AiChatBackCallback(this))
    }

    override fun initData() {
        // Each new role list replaces the pager contents and shows the profile group; the header
        // takes the first role's name, or stays blank when the list is empty.
        viewModel.rolesView.observe(this) {
            adapter?.let { ada ->
                ada.items.clear()
                ada.items.addAll(it)
                // Items are replaced as a whole, so the whole data set is refreshed.
                ada.notifyDataSetChanged()
            }
            binding.roleProfileGroup.visibility = View.VISIBLE
            binding.tvRoleName.text = it.firstOrNull()?.aiAsisstantContent?.name.orEmpty()
        }
        viewModel.loadingStateView.observe(this) {
            binding.statusView.setLoadingVisible(it)
        }
        viewModel.unlockStateView.observe(this) { (showDialog, usageDaily) ->
            // The unlock state needs no UI update on this page.
        }
        // An event from the toast message LiveData opens the unlock dialog instead of showing a
        // toast.
        viewModel.toastMessageView.observe(this, EventObserver {
            this@AiAssistRoleChatActivity.showUnlockDialog()
        })

        viewModel.chatItemView.observe(this, EventObserver {
            // While the user types, the header shows the typing text. Statuses other than 3 and 4,
            // and any other item type, leave the header unchanged. The restored name is always the
            // first role's, not the name of the page on screen.
            when (it) {
                is AiChatInputItem -> {
                    binding.tvRoleName.text = getString(R.string.ai_chat_typing)
                }

                is AiChatGenerationItem -> {
                    // Restore the role name for statuses 3 and 4
                    if (it.status == 3 || it.status == 4) {
                        binding.tvRoleName.text =
                            viewModel.rolesView.value?.firstOrNull()?.aiAsisstantContent?.name.orEmpty()
                    }
                }

                else -> {}
            }
        })
        // The role is handed over through ObjectCache under "extra_chat_role" instead of the
        // intent; without it the activity closes at once, before any loading starts.
        val item = ObjectCache.get<AiAssistRoleDataItem?>("extra_chat_role", null, false)

        if (item == null) {
            finish()
        } else {
            viewModel.apply {
                // The intent's source is kept so that showUnlockDialog can report it as the page
                // name.
                currentKey = intent.getSourceOrDefault("")
                // Raised before the coroutine is launched, so the loading state covers the whole
                // load.
                loadingState.value = true
                viewModelScope.launch {
                    attachRoleCoroutine(item)
                }
            }
        }

    }

    /** Puts the chat's keyboard away. */
    fun dismissInput() {
        FeatureFlags.hideSoftInput(this)
    }

    /** The role of this chat, once loaded. */
    fun currentRole(): AiAssistRoleDataItem? = viewModel.rolesView.value?.firstOrNull()

    /** Drops the answers kept for a report of this chat. */
    fun clearChat() {
        viewModel.cache.clear()
    }

    /** Loads the role of this chat again (its energy included), showing the loading state meanwhile. */
    fun reloadRoles() {
        // There is nothing to reload until the first role list has arrived; after that, the call
        // repeats initData's load with the role already loaded.
        val role = viewModel.rolesView.value?.firstOrNull() ?: return
        viewModel.loadingState.value = true
        viewModel.viewModelScope.launch { viewModel.attachRoleCoroutine(role) }
    }

    /**
     * Example: with unlockStyle "3", AiChatUnlockDialog appears and pop_title is "3"; with "7",
     * the default dialog appears and pop_title is "1". All three dialogs use the "role_recharge"
     * tag.
     */
    private fun showUnlockDialog() {
        if (unlockStyle == "2") {
            AiAssistChatUnlock2Dialog().show(supportFragmentManager, "role_recharge")
        } else if (unlockStyle == "3") {
            AiChatUnlockDialog().show(supportFragmentManager, "role_recharge")
        } else {
            AiAssistChatUnlockDialog().show(supportFragmentManager, "role_recharge")
        }
        val item = viewModel.rolesView.value?.firstOrNull()
        val currentKey = viewModel.currentKey
        // The event carries the first role's title and key, blank when no role is loaded, together
        // with the source captured in initData.
        TrackSpec().apply {
            title = item?.title ?: ""
            key = item?.key ?: ""
            pageName = currentKey
            putExtra("pop_title", if (unlockStyle == "2" || unlockStyle == "3") unlockStyle else "1")
        }.let {
            TrackReporter.report("ai_chat", "pop_show", it)
        }
    }

    override fun enableSwipeBack(): IntervalSelectListener? = null

    companion object {
        /** The only value AiAssistClickListener (the avatar's tap) reads. */
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister call in onDestroy; while registered, onMessageEvent receives
        // EventMsg posts.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Only clears the reference; it does not dismiss the popup.
        popupWindow = null
    }

    override fun setupStatusBar() {
        StatusBarStyler.applyTransparentStyle(this)
    }

    internal var popupWindow: PopupWindow? = null

    /**
     * MAIN delivery runs the handler on the UI thread, where a LiveData value may be set directly;
     * types other than 21 and 22 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventMsg: EventMsg) {
        // 21 marks the chat as busy, 22 as free
        when (eventMsg.type) {
            21 -> {
                viewModel.busy.value = true
            }

            22 -> {
                viewModel.busy.value = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The unlock ad is preloaded on every resume, but only for the two styles that get their
        // own dialog.
        if (unlockStyle == "2" || unlockStyle == "3") {
            BaseAd.preload(AiChatUnlockNabProduct, this)
        }
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart and cleared in onStop, so the flag is true exactly while this screen is
        // started.
        AppFlags.isAiChatStarted = true
    }

    override fun onStop() {
        super.onStop()
        AppFlags.isAiChatStarted = false
    }
}
