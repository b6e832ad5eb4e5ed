package com.bralerix.ui.themes.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.downloader.DownloadTaskManager
import app.theme2.ThemeManager
import app.ui.binding.CollapsingHeaderBinding
import app.util3.ActivityLauncher
import app.util3.getSource
import base.BindingActivity
import com.bralerix.service.PackRenvaTroService
import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import com.zalrara.kikaguide.moduleBussiness.theme.model.Theme
import renvatro.AppBarOffsetListener
import renvatro.CloseRequestListener
import renvatro.FailureObserver
import renvatro.ProgressObserver
import renvatro.ProgressPollTask
import renvatro.RenvaTroViewModel
import renvatro.ResultObserver
import renvatro.StateObserver
import java.util.Timer

/**
 * The download page of a theme (opened from its detail when "download_page_type" is "1"): the
 * theme's download with its progress in the header, and the recommendations below it. Once the
 * theme is on the device, the header's action opens the try-out page, which applies it.
 */
class RenvaTroActivity : BindingActivity<CollapsingHeaderBinding>(), CloseRequestListener {

    val viewModel: RenvaTroViewModel by viewModels()

    var lastScrollRange = 0
    var topColor = 0
    var statusBarColor = Color.TRANSPARENT
    var collapsedBackground: Drawable? = null
    var expandedBackground: Drawable? = null
    private var timer: Timer? = null

    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts of other themes' downloads are ignored.
            if (intent.getStringExtra("url") != viewModel.themeKey) return
            if (intent.action == PackRenvaTroService.ACTION_PROGRESS) {
                viewModel.progressLive.value = intent.getIntExtra("progress", -1)
            } else {
                val status = intent.getIntExtra("status", -1)
                if (status == PackRenvaTroService.STATUS_FAILED) {
                    viewModel.failedLive.value = true
                }
                // A finished download is read into the theme lists, where the state and the try-out find it.
                if (status == PackRenvaTroService.STATUS_DONE) ThemeManager.getInstance().refreshThemes()
                viewModel.refreshDownloadState()
            }
        }
    }

    override fun createBinding(): CollapsingHeaderBinding = CollapsingHeaderBinding.inflate(layoutInflater)

    override fun parseIntent() {
        val theme = intent.getSerializableExtra("theme_object") as Theme?
        viewModel.theme = theme
        viewModel.themeKey = theme?.android_raw_zip_url
        viewModel.themeId = theme?.pkg_name.orEmpty()
        viewModel.source = intent.getSource().orEmpty()
        viewModel.pageName = intent.getStringExtra("page_name").orEmpty()
    }

    override fun setupViews() {
        topColor = ContextCompat.getColor(this, R.color.theme_card_background)
        collapsedBackground = ColorDrawable(topColor)
        expandedBackground = ColorDrawable(Color.TRANSPARENT)
        binding.titleText.text = viewModel.theme?.name
        binding.backIcon.setOnClickListener { finish() }
        binding.appBar.addOnOffsetChangedListener(
            AppBarOffsetListener(this, Color.red(topColor), Color.green(topColor), Color.blue(topColor))
        )
        val recommend = DownloadRecommendFragment().apply {
            arguments = android.os.Bundle().apply { putString("key_page_name", "download_page") }
        }
        supportFragmentManager.beginTransaction().replace(R.id.contentFrame, recommend).commit()
    }

    override fun initObservers() {
        viewModel.downloadStateLive.observe(this, StateObserver(this))
        viewModel.progressLive.observe(this, ProgressObserver(this))
        viewModel.failedLive.observe(this, FailureObserver(this))
        viewModel.appliedLive.observe(this, ResultObserver(this))
        val filter = IntentFilter(PackRenvaTroService.ACTION_PROGRESS)
        filter.addAction(PackRenvaTroService.ACTION_STATUS)
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(downloadReceiver, filter)
    }

    override fun initData() {
        val theme = viewModel.theme
        val zipUrl = theme?.android_raw_zip_url
        val pkgName = theme?.pkg_name
        if (zipUrl != null && pkgName != null && DownloadTaskManager.findTask(zipUrl) == null) {
            PackRenvaTroService.start(this, theme.name.orEmpty(), zipUrl, pkgName)
        }
        viewModel.refreshDownloadState()
        timer = Timer().apply { schedule(ProgressPollTask(this@RenvaTroActivity), ProgressPollTask.INITIAL_DELAY.toLong(), 500) }
        viewModel.trackDownloadPage("show")
    }

    /** Reads the running download's progress into the page. */
    fun updateDownloadProgress() {
        DownloadTaskManager.findTask(viewModel.themeKey)?.let { viewModel.progressLive.value = it.progress }
    }

    fun showDownloadingState() {
        binding.statusBarBinding.root.setOnClickListener(null)
        binding.subtitleText.setText(R.string.download_theme_description)
    }

    fun showDoneState() {
        timer?.cancel()
        binding.statusBarBinding.progressBar.progress = 100
        binding.statusBarBinding.progressText.setText(R.string.theme_action_apply)
        binding.subtitleText.setText(R.string.download_theme_success_text)
        binding.statusBarBinding.root.setOnClickListener {
            viewModel.trackDownloadPage("apply")
            val tryout = Intent(this, TryoutKeyboardActivity::class.java)
                .putExtra("key_tryout_type", 3)
                .putExtra("key_package_name", viewModel.themeId)
                .putExtra("key_source", viewModel.source)
            ActivityLauncher.start(this, tryout)
            finish()
        }
    }

    /** The recommendations asked this page to close. */
    override fun onCloseRequested() {
        finish()
    }

    override fun onDestroy() {
        timer?.cancel()
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(downloadReceiver)
        super.onDestroy()
    }
}
