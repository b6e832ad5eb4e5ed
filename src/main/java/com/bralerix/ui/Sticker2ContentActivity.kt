package com.bralerix.ui

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.stickers.StickerAdapter
import app.ui.binding.ActivitySticker2ContentBinding
import app.ui.callback.ImageLoadLambda
import app.ui.callback.ProgressLambda
import app.ui.callback.SetResultLambda
import app.ui.callback.StickerHintLambda
import app.ui.callback.StickerListLambda
import app.ui.callback.StickerStateLambda
import app.ui.callback.StickerTextLambda
import app.ui.callback.TryoutLaunchLambda
import base.BindingActivity
import kotlinx.coroutines.launch
import sticker2.viewmodel.SaveSticker2Job
import sticker2.viewmodel.Sticker2ContentViewModel
import sticker2.viewmodel.Sticker2ContentViewModelFactory

/**
 * A sticker pack's page, for the pack in the "group" extra ("contains" when it is already added):
 * its icon, name and stickers; Download adds the pack to the keyboard (SaveSticker2Job), Apply then
 * opens the try-out.
 */
class Sticker2ContentActivity : BindingActivity<ActivitySticker2ContentBinding>() {

    val viewModel: Sticker2ContentViewModel by viewModels { Sticker2ContentViewModelFactory(intent) }

    val stickerAdapter = StickerAdapter(null)

    override fun createBinding() = ActivitySticker2ContentBinding.inflate(layoutInflater)

    override fun setupViews() {
        binding.stickerRecyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.stickerRecyclerView.adapter = stickerAdapter
        binding.idleView.setOnClickListener { lifecycleScope.launch { SaveSticker2Job(lifecycleScope, viewModel).run() } }
        binding.extractedView.setOnClickListener { viewModel.finished.value = true }
    }

    override fun setupObservers() {
        viewModel._icon.observe(this, ImageLoadLambda(this))
        viewModel._name.observe(this, StickerTextLambda(this))
        viewModel._gifName.observe(this, StickerHintLambda(this))
        viewModel._stickers.observe(this, StickerListLambda(this))
        viewModel.applyStateData.observe(this, StickerStateLambda(this))
        viewModel.progressData.observe(this, ProgressLambda(this))
        viewModel.saveResultData.observe(this, SetResultLambda(this))
        viewModel.finishedData.observe(this, TryoutLaunchLambda(this))
    }
}
