package com.bralerix.zallerio

import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.config.DetailEnterItem
import app.config.DetailExitItem
import app.config.DetailNaItem
import app.config.UnlockNaItem
import app.config.UnlockRwItem
import app.lanberen.ZalleRioDetailListener
import app.lanberen.ZalleRioDetailSpanSizeLookup
import app.listener2.NavClickListener
import app.ui.binding.ActivityCoolFontDetailBinding
import app.ui.holder2.PackPageView
import app.ui.holder2.PageListener
import app.util3.getSerializableExtraCompat
import base.BindingActivity
import ads2.BannerAdSlot
import ads2.BaseAdSlot
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.bralerix.zallerio.model.ZalleRioResouce
import com.google.android.material.search.SearchClickDispatcher
import com.ikeyboard.theme.pink.rgb.heart.R
import generator.CoolFontGenerator
import kotlinx.coroutines.launch
import zallerio.preview.PreviewAdapter
import zallerio.preview.ZalleRioPreviewAction
import zallerio.viewmodel.ZalleRioDetailViewModel
import zallerio.viewmodel.attachResourceDetail

/**
 * The page of one cool font: its letters in the font, the action (unlock, add, apply) and a field to
 * type in it. Apply makes it the keyboard's font and opens the try-out page.
 */
class ZalleRioDetailActivity : BindingActivity<ActivityCoolFontDetailBinding>(), PackPageView {

    val viewModel by viewModels<ZalleRioDetailViewModel>()

    internal lateinit var previewAdapter: PreviewAdapter

    var source: String? = null

    private var pageListener: PageListener? = null

    /** A letter page opened from here comes back: the font may have been added there. */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.refreshZalleRioStatus()
    }

    /** Brings the keyboard up on the input, once the field has the focus. */
    val backCallback = Runnable {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(binding.editInput, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun createBinding(): ActivityCoolFontDetailBinding = ActivityCoolFontDetailBinding.inflate(layoutInflater, null, false)

    override fun setupContent() {
        val resource = intent.getSerializableExtraCompat("key_resource", ZalleRioResouce::class.java)
        if (resource == null) {
            finish()
            return
        }
        source = intent.getStringExtra("key_source")
        viewModel.resource = resource
        previewAdapter = PreviewAdapter(this)
        previewAdapter.listener = ZalleRioDetailListener(this)
        binding.recyclerList.layoutManager = GridLayoutManager(this, 7).apply {
            spanSizeLookup = ZalleRioDetailSpanSizeLookup(this@ZalleRioDetailActivity)
        }
        binding.recyclerList.adapter = previewAdapter
        binding.ivClose.setOnClickListener(NavClickListener(this, 1))
        binding.editInput.setOnClickListener(SearchClickDispatcher(this, 2))
        onBackPressedDispatcher.addCallback(this) {
            DetailExitItem.hasCachedAd(this@ZalleRioDetailActivity)
            finish()
        }
        viewModel.viewModelScope.launch { viewModel.attachResourceDetail(resource) }
        DetailEnterItem.hasCachedAd(this)
    }

    override fun observeViewModel() {
        viewModel.title.observe(this) { binding.tvTitle.text = it }
        viewModel.key.observe(this) { binding.editInput.hint = it }
        viewModel.items.observe(this) {
            previewAdapter.items.clear()
            previewAdapter.items.addAll(it)
            previewAdapter.notifyDataSetChanged()
        }
        viewModel.status.observe(this) { status ->
            val index = previewAdapter.items.indexOfFirst { it is ZalleRioPreviewAction }
            if (index >= 0) {
                (previewAdapter.items[index] as ZalleRioPreviewAction).status = status
                previewAdapter.notifyItemChanged(index)
            }
        }
        viewModel.count.observe(this) { progress ->
            if (progress in 0..100) pageListener?.onPageSelected(progress)
            if (progress >= 100) pageListener?.onRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        DetailNaItem.attachBanner(binding.adContainer, this)
        DetailExitItem.show(this)
        UnlockNaItem.show(this)
        UnlockRwItem.show(this)
    }

    override fun setListener(listener: PageListener?) {
        pageListener = listener
    }

    /** The unlock sheet's ad was watched: the font is added. */
    override fun showLoading() {
        viewModel.downloadZalleRio()
        pageListener?.onLoadStart()
    }

    /** Applies the font to the keyboard and opens the try-out page. */
    override fun hideLoading() {
        val resource = viewModel.resource ?: return
        CoolFontGenerator.getInstance().applyFont(this, resource)
        val intent = TryoutKeyboardActivity.newIntent(this, 9, source ?: "", viewModel.buildTrackSpec(intent))
        startActivity(intent)
        finish()
    }

    override fun setTitle(title: String) {}

    override fun getPageType(): BannerAdSlot = UnlockNaItem

    override fun getStyle(): BaseAdSlot = UnlockRwItem

    override fun getName(): String = getString(R.string.unlock_successfully)

    companion object {
        fun createIntent(context: Context, resource: ZalleRioResouce, source: String?): Intent =
            Intent(context, ZalleRioDetailActivity::class.java)
                .putExtra("key_resource", resource)
                .putExtra("key_source", source)
    }
}
