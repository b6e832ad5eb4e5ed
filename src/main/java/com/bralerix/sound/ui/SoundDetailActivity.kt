/*
 * Shows the detail screen for one Sound passed in the launching Intent, with a
 * SoundDetailViewModel whose LiveData drive the views. initData reads the sound and picks an icon
 * or preview image by its type. For a type 5 sound that is not yet downloaded, it starts a zip
 * download through DownloadService. It then calls updateState. initObservers wires the clicks and
 * reacts to the view model's loading, image, progress, playing, status and downloading values, and
 * the companion start method builds the Intent that initData reads back under "key_sound".
 */
package com.bralerix.sound.ui

import android.annotation.SuppressLint
import android.app.Activity
import androidx.fragment.app.Fragment
import app.track.putTrackSpec
import com.bralerix.plugin.track.TrackSpec
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.sound.SoundDetailViewModel
import base.BindingActivity
import app.ui.binding.AdProgressBinding
import com.applovin.impl.DownloadCallback
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.zalrara.kikaguide.moduleBussiness.sound.model.Sound
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.service.DownloadService
import com.bralerix.widget.hide
import com.bralerix.widget.show
import dp.DownloadReceiver
import dp.DownloadRequest
import settings.SettingsService
import app.ui.util.StatusBarStyler
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.tasks.NetworkUtil
import com.bumptech.glide.request.RequestOptions as GlideRequestOptions
import app.util3.getParcelableExtraCompat
import app.listener2.ViewClickListener
import app.theme2.ThemeManager
import appcontext.AppContextHolder
import app.sticker.events.ApplyEnterEvent
import app.sticker.events.DetailEnterEvent
import app.sticker.events.DetailExitEvent
import app.sticker.events.DetailNaEvent
import app.sound2.SoundManager
import sound.theme.ApplyState
import androidx.core.content.ContextCompat as ResourceColors

class SoundDetailActivity : BindingActivity<AdProgressBinding>() {
    /**
     * viewModels() scopes the view model to this activity; initData writes its mutable fields and
     * initObservers watches the public ones.
     */
    val viewModel: SoundDetailViewModel by viewModels()

    private val clickListener = ViewClickListener(this, 2)

    override fun createBinding(): AdProgressBinding = AdProgressBinding.inflate(layoutInflater, null, false)

    @SuppressLint("SetTextI18n")
    override fun initObservers() {
        // One shared listener receives the clicks of all five views.
        arrayOf(binding.ivClose, binding.ivShare, binding.ivSoundPlay, binding.tvDownload, binding.tvApply)
            .forEach { it.setOnClickListener(clickListener) }
        // A true value, which initData sets when there is no sound or no network, only shows a
        // short network error toast; the screen stays open.
        viewModel.loading.observe(this) {
            if (it) {
                Toast.makeText(
                    AppContextHolder.instance.context,
                    R.string.connection_error_network,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        viewModel.icon.observe(this) {
            binding.ivSoundIcon.setImageDrawable(it)
        }
        viewModel.title.observe(this) {
            // initData sets title from a type 5 sound's non-blank preview; Glide loads it
            // center-cropped into the same icon view the icon observer uses, showing the default
            // background color while loading or on error.
            Glide.with(this)
                .load(it)
                .placeholder(R.color.item_default_background)
                .error(R.color.item_default_background)
                .apply(
                    GlideRequestOptions().centerCrop()
                ).into(binding.ivSoundIcon)
        }
        viewModel.progress.observe(this) {
            // Values outside 0..100 leave the bar and text unchanged, so -1 changes nothing, while
            // 100 also shows the completion mark.
            if (it in 0..100) {
                binding.pbDownloadPercent.progress = it
                binding.tvDownloadPercent.text = "$it%"
            }
            if (it == 100) {
                binding.ivDownloadComplete.visibility = View.VISIBLE
            }
        }
        viewModel.playing.observe(this) {
            // Only a true value changes the play button; false leaves its visibility as it was.
            if (it) binding.ivSoundPlay.visibility = View.VISIBLE
        }
        viewModel.status.observe(this) {
            // APPLIED and APPLY show only the apply button, DOWNLOAD shows only the download
            // button, DOWNLOADING hides both behind the progress views, and any other state
            // changes nothing.
            when (it) {
                ApplyState.APPLIED, ApplyState.APPLY -> {
                    binding.tvApply.visibility = View.VISIBLE
                    binding.tvDownload.visibility = View.GONE
                    setDownloadProgressVisible(this, false)
                }

                ApplyState.DOWNLOAD -> {
                    binding.tvDownload.visibility = View.VISIBLE
                    binding.tvApply.visibility = View.GONE
                    setDownloadProgressVisible(this, false)
                }

                ApplyState.DOWNLOADING -> {
                    setDownloadProgressVisible(this, true)
                    binding.tvApply.visibility = View.GONE
                    binding.tvDownload.visibility = View.GONE
                }

                else -> {
                }
            }
        }
        viewModel.downloading.observe(this) {
            // A true value opens the keyboard try screen, reports the apply with this activity's
            // intent, then finishes so back does not return here.
            if (it) {
                startActivity(Intent(this, KeyboardSoundTryActivity::class.java))
                viewModel.reportApply(intent)
                finish()
            }
        }
        // The banner container hides while an ad cover is shown and reappears when it hides;
        // realBinding is null-checked here, unlike in getBinding.
        AdCoverManager.addObserver(this, object : AdCoverManager.CoverObserverAdapter() {
            override fun onShow() {
                this@SoundDetailActivity.realBinding?.adContainer?.hide()
            }

            override fun onHide() {
                this@SoundDetailActivity.realBinding?.adContainer?.show()
            }
        })
        // This callback replaces the default back handling: it calls DetailExitEvent.hasCachedAd,
        // then finishes.
        onBackPressedDispatcher.addCallback {
            DetailExitEvent.hasCachedAd(this@SoundDetailActivity)
            finish()
        }
    }

    override fun initData() {
        // This is null when the extra is missing, and then the else branch below only sets
        // loading.
        val sound = intent?.getParcelableExtraCompat("key_sound", Sound::class.java)
        viewModel.sound = sound
        // A sound only loads when a network is available, otherwise loading becomes true and no
        // image or state is set.
        if (sound != null && NetworkUtil.isNetworkAvailable(AppContextHolder.instance.context)) {
            val themeManager = ThemeManager.getInstance()
            val theme = themeManager.currentTheme
            viewModel.pendingPkgName = SettingsService.getSoundName("Sound Off")
            // A stored "Theme.Sound" setting is kept only while the current theme is animated;
            // otherwise the setting and the pending name both become "Default".
            if ((theme == null || !theme.isAnimated) && "Theme.Sound" == viewModel.pendingPkgName) {
                viewModel.pendingPkgName = "Default"
                SettingsService.setSoundName("Default")
            }
            viewModel.sound?.let { data ->
                when (data.type) {
                    // Type 4 shows the current theme's preview, or the app icon when there is no
                    // theme or the theme has no preview.
                    4 -> {
                        viewModel.mutableIcon.setValue(themeManager.currentTheme?.previewDrawable
                                ?: ResourceColors.getDrawable(AppContextHolder.instance.context,
                                    R.drawable.ic_icon))
                    }

                    5 -> {
                        if (!data.preview.isNullOrBlank()) {
                            viewModel.mutableTitle.setValue(data.preview)
                        }
                        // For type 5, playing mirrors whether the zip is already on disk.
                        val downloaded = SoundManager.getInstance().isDownloaded(viewModel.sound)
                        viewModel.mutablePlaying.setValue(downloaded)
                        if (!downloaded) {
                            val pending = viewModel.sound
                            // The sound is read again and its type rechecked before the download
                            // request is built.
                            if (pending != null && 5 == pending.type) {
                                pending.isDownloading = true
                                val request = DownloadRequest()
                                request.url = pending.download_url
                                request.localPath = SoundManager.getInstance().getZipPath(pending)
                                request.callback = DownloadCallback(pending, viewModel)
                                request.receiver = DownloadReceiver(request)
                                // The receiver is registered for "DownloadServiceAction"
                                // broadcasts before the service is started, so it is listening
                                // from the start of the download.
                                LocalBroadcastManager.getInstance(AppContextHolder.instance.context)
                                    .registerReceiver(request.receiver, IntentFilter("DownloadServiceAction"))
                                val serviceContext = AppContextHolder.instance.context
                                val serviceIntent = Intent(serviceContext, DownloadService::class.java)
                                // The service gets only the url and localPath; the callback stays
                                // with the request that the receiver holds.
                                serviceIntent.putExtra("url", request.url)
                                serviceIntent.putExtra("localPath", request.localPath)
                                serviceContext.startService(serviceIntent)
                            }
                        }
                    }

                    else -> {
                        // Type 3 reads "ic_preview" from the sound's own package, and every other
                        // type looks up data.icon among this app's drawables, with type 2 also
                        // setting playing to true.
                        val appContext = AppContextHolder.instance.context
                        val resources = appContext.resources
                        var resId = 0
                        var createContext: Context = appContext
                        if (data.type == 3) {
                            try {
                                // A missing package throws NameNotFoundException, which leaves
                                // resId at 0 so the default image below is used.
                                createContext = appContext.createPackageContext(data.pkgName, Context.CONTEXT_IGNORE_SECURITY)
                                resId = createContext.resources.getIdentifier("ic_preview",
                                    "drawable",
                                    data.pkgName)
                            } catch (e: PackageManager.NameNotFoundException) {
                                e.printStackTrace()
                            }
                        } else {
                            if (data.type == 2) {
                                viewModel.mutablePlaying.setValue(true)
                            }
                            resId = resources.getIdentifier(data.icon, "drawable", appContext.packageName)
                            createContext = appContext
                        }
                        // getIdentifier returns 0 when no drawable matches, for example an unknown
                        // icon name, so the default image is loaded from the app context.
                        if (resId == 0) {
                            resId = R.drawable.sound_item_img
                            createContext = appContext
                        }
                        try {
                            // If loading the chosen drawable throws, the default image from the
                            // app context is set instead.
                            viewModel.mutableIcon.setValue(ResourceColors.getDrawable(createContext, resId))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            viewModel.mutableIcon.setValue(ResourceColors.getDrawable(appContext,
                                R.drawable.sound_item_img))
                        }
                    }
                }
                // updateState runs after icon and playing are set, for every type, and only when a
                // sound exists.
                viewModel.updateState()
            }
        } else {
            viewModel.mutableLoading.setValue(true)
        }
        // The banner and the enter and show reports run whether or not the sound loaded.
        DetailNaEvent.attachBanner(binding.adContainer, this)
        DetailEnterEvent.hasCachedAd(this)
        viewModel.reportDetailShow(intent)
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on each return to this screen, not only the first time it opens.
        DetailExitEvent.show(this)
        ApplyEnterEvent.show(this)
    }

    override fun initStatusBar() {
        StatusBarStyler.applyDefaultStyle(this)
    }

    companion object {
        /** Opens the detail page of [sound] from [activity] (from [fragment] when it is given). */
        fun start(activity: Activity, sound: Sound, trackSpec: TrackSpec, fragment: Fragment? = null) {
            val intent = Intent(activity, SoundDetailActivity::class.java)
            // The sound is stored under the same "key_sound" key that initData reads.
            intent.putExtra("key_sound", sound)
            intent.putTrackSpec(trackSpec)
            if (fragment != null) fragment.startActivity(intent) else activity.startActivity(intent)
        }

        fun getBinding(activity: SoundDetailActivity): AdProgressBinding {
            // The cast requires realBinding to be a non-null AdProgressBinding; a null value fails
            // here.
            return activity.realBinding as AdProgressBinding
        }

        fun setDownloadProgressVisible(activity: SoundDetailActivity, visible: Boolean) {
            // The bar, the percent text and the indicator always share one visibility, so they
            // appear and hide together.
            getBinding(activity).pbDownloadPercent.isVisible = visible
            getBinding(activity).tvDownloadPercent.isVisible = visible
            getBinding(activity).progressIndicator.isVisible = visible
        }
    }
}
