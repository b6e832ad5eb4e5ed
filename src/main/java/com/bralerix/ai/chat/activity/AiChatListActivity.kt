/*
 * Shows AI assistant roles in a two-column grid with a shortcut row back to the most recent chat,
 * built on a base ad activity that requests no container or banner. setupViews wires the grid,
 * click handlers, retry and a repository observer, then observeViewModel subscribes to the view
 * model's LiveData and starts the first load. Full results replace the adapter list, and paged
 * results are appended, each ending in one loading footer item. Tapping a role or the last-chat
 * row opens the chat screen with the role passed through ObjectCache rather than the intent.
 */
package com.bralerix.ai.chat.activity

import aichat.AiRoleListViewModel
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads2.BannerAdSlot
import base.ad.BaseAdActivity
import app.util4.ObjectCache
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ai.chat.data.AiChatLocalRepository
import com.bralerix.ai.chat.data.model.AiAssistRoleDataItem
import com.bralerix.data.model.LoadingViewItem
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.widget.show
import app.ui.binding.ActivityAiChatListBinding
import app.util3.ActivityLauncher
import app.util3.getSourceOrDefault
import app.util3.putSource
import app.product.AiChatProduct
import app.product.AiChatUnlockRwProduct
import app.aichat.adapter.AiAssistRoleAdapter
import app.ui.util.StatusBarStyler
import app.track.TrackReporter

class AiChatListActivity : BaseAdActivity<ActivityAiChatListBinding>() {

    internal val viewModel: AiRoleListViewModel by viewModels()
    private val adapter = AiAssistRoleAdapter()

    companion object {
        const val FIRST_INDEX = 0
    }

    override fun inflateBinding(): ActivityAiChatListBinding {
        return ActivityAiChatListBinding.inflate(layoutInflater, null, false)
    }

    override fun setupViews() {
        // The source page from the launching intent, defaulting to empty, is kept on the view
        // model so click tracking and the opened chat screen both receive it.
        viewModel.pageName = intent.getSourceOrDefault("")
        adapter.listener = object : AiAssistRoleAdapter.OnRoleClickListener {
            override fun onRoleClick(item: AiAssistRoleDataItem) {
                openRoleChat(item)
                val trackSpec = TrackSpec().apply {
                    title = item.title.orEmpty()
                    key = item.key.orEmpty()
                    pageName = viewModel.pageName
                }
                // Each role tap opens the chat first and then reports an event carrying the role's
                // title, key (empty when null) and page name.
                TrackReporter.report(
                    "ai_chat",
                    "role_click",
                    trackSpec
                )
            }
        }

        val gridLayoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)

        // The loading footer spans both columns.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (adapter.getItemViewType(position)) {
                    // The footer item spans both columns while every role takes one, so a two-role
                    // row is two items and the footer sits alone on its own row.
                    R.layout.loading_item -> {
                        2
                    }

                    else -> 1
                }
            }
        }
        binding.rvRoleList.apply {
            this.layoutManager = gridLayoutManager
            this.adapter = this@AiChatListActivity.adapter
        }

        binding.ivClose.setOnClickListener {
            finish()
        }

        binding.llLast.setOnClickListener {
            viewModel.lastChatItem.value?.let {
                openRoleChat(it)
            }
        }

        binding.statusView.retryListener = {
            viewModel.loadRoles()
        }

        binding.rvRoleList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val firsrCompletlyPos =
                    (recyclerView.layoutManager as GridLayoutManager).findFirstCompletelyVisibleItemPosition()
                // Any position above 0 hides the background image; position 0, or -1 when no item
                // is fully visible, shows it, and this runs only when the scroll state changes.
                if (firsrCompletlyPos > 0) {
                    binding.ivBg.visibility = View.GONE
                } else {
                    binding.ivBg.visibility = View.VISIBLE
                }
            }
        })
        onBackPressedDispatcher.addCallback {
            finish()
        }
        // Only non-null repository updates refresh the last-chat item; null updates are ignored.
        AiChatLocalRepository.addObserver(this) {
            if (it != null) {
                viewModel.updateLastChatItem()
            }
        }
    }

    override fun observeViewModel() {
        viewModel.loading.observe(this) {
            binding.statusView.setLoadingState(it)
        }

        viewModel.empty.observe(this) {
            binding.statusView.setEmptyState(it)
        }

        viewModel.roles.observe(this) {
            // A full result clears the list, so a reload after retry never duplicates roles.
            adapter.items.clear()
            adapter.items.addAll(it)
            adapter.items.add(LoadingViewItem(false))
            adapter.notifyDataSetChanged()
            binding.ivBg.show()
        }

        viewModel.moreRoles.observe(this) {
            // Dropping the trailing footer before appending keeps exactly one footer at the end
            // after each page.
            if (adapter.items.last() is LoadingViewItem) {
                adapter.items.removeAt(adapter.items.size - 1)
            }
            adapter.items.addAll(it)
            adapter.items.add(LoadingViewItem(false))
            adapter.notifyDataSetChanged()
        }

        viewModel.noRoles.observe(this) {
            adapter.setLoadingState(it)
        }

        // Each emission reveals the last-chat row; a missing avatar or name falls back to the
        // placeholder color or an empty label.
        viewModel.lastChatItem.observe(this) {
            binding.llLast.show()
            Glide.with(binding.ivAvatar)
                .load(it.aiAsisstantContent?.avatar).placeholder(R.color.image_place_holder)
                .into(binding.ivAvatar);
            binding.tvName.text = it.aiAsisstantContent?.name ?: ""
        }
        // Loading starts only after every observer above is attached.
        viewModel.loadRoles()
    }

    private fun openRoleChat(item: AiAssistRoleDataItem) {
        val pageName = viewModel.pageName
        val intent = Intent(this, AiAssistRoleChatActivity::class.java).apply {
            putSource(pageName)
            // The role goes into ObjectCache under a fixed key, not into the intent extras, so the
            // chat screen must read it from that cache.
            ObjectCache.put("extra_chat_role", item)
        }
        ActivityLauncher.launch(this, intent)
    }


    override fun onResume() {
        super.onResume()
        AiChatUnlockRwProduct.show(this)
        AiChatProduct.show(this)
    }

    override fun setupPageHelper() {
        StatusBarStyler.applyTransparentStyle(this)
    }

    override fun getPageName(): String {
        return "AiChatListActivity"
    }

    /**
     * Returning null for both container and banner means the base class gets no ad view from this
     * screen.
     */
    override fun getAdContainer(): ViewGroup? {
        return null
    }

    override fun getAdBanner(): BannerAdSlot? {
        return null
    }

}
