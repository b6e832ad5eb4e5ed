package com.bralerix.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.detail.wallpaper.WallpaperSetAsViewModel
import base.BaseBindingFragment2
import com.bumptech.glide.Glide
import com.bralerix.data.model.wallpaper.Wallpaper
import com.ikeyboard.theme.pink.rgb.heart.R

/**
 * Unlock sheet of a locked wallpaper. Its page (the activity) listens to the shared
 * WallpaperSetAsViewModel: `loading` asks for the rewarded ad, `result` tells whether the ad is
 * still loading, `confirmed` that the reward was earned, `dismissed` that the user goes on to set it.
 */
class DetailFragment : BaseBindingFragment2<ViewBinding>() {

    private val viewModel: WallpaperSetAsViewModel by activityViewModels()
    private var unlockRequested = false

    private val wallpaper: Wallpaper?
        get() = arguments?.getParcelable(KEY_WALLPAPER)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_wallpaper_unlock, container, false)
        return ViewBinding { view }
    }

    private fun <T : View> find(id: Int): T = binding.root.findViewById(id)

    override fun setupViews() {
        viewModel.wallpaper = wallpaper
        find<TextView>(R.id.titleText).text = wallpaper?.title
        wallpaper?.thumbUrl?.let { Glide.with(this).load(it).into(find<ImageView>(R.id.previewImage)) }
        find<View>(R.id.unlockButton).setOnClickListener {
            unlockRequested = true
            viewModel.loading.value = true
        }
        find<View>(R.id.applyButton).setOnClickListener {
            dismissAllowingStateLoss()
            viewModel.dismissed.value = true
        }
        showUnlocked(arguments?.getBoolean(KEY_UNLOCKED) == true)
    }

    override fun observeViewModel() {
        viewModel.result.observe(viewLifecycleOwner) { adLoading ->
            find<ProgressBar>(R.id.progressBar).isVisible = adLoading
            find<View>(R.id.unlockButton).isEnabled = !adLoading
        }
        viewModel.confirmed.observe(viewLifecycleOwner) { earned ->
            // A reward earned for an earlier sheet does not unlock this one.
            if (earned && unlockRequested) showUnlocked(true)
        }
    }

    private fun showUnlocked(unlocked: Boolean) {
        find<View>(R.id.unlockButton).isVisible = !unlocked
        find<View>(R.id.applyButton).isVisible = unlocked
        if (unlocked) find<ProgressBar>(R.id.progressBar).isVisible = false
    }

    companion object {
        private const val KEY_WALLPAPER = "wallpaper"
        private const val KEY_UNLOCKED = "unlocked"

        fun newInstance(wallpaper: Wallpaper?, unlocked: Boolean) = DetailFragment().apply {
            arguments = bundleOf(KEY_WALLPAPER to wallpaper, KEY_UNLOCKED to unlocked)
        }
    }
}
