/*
 * Shows a titled page whose body is a theme list fragment for the request key in the launching
 * intent, with a back button that finishes it. setupContent commits the fragment to flContent and
 * then registers a local-broadcast receiver for the close action. onDestroy removes that receiver
 * before the superclass teardown. The launcher here puts only the request key in the intent, so no
 * source reaches the fragment.
 */
package com.bralerix.ui.themes.download.recommend.theme

import app.util3.ActivityLauncher
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import base.BindingActivity
import app.ui.binding.RecommendContentBinding
import com.ikeyboard.theme.pink.rgb.heart.R
import app.ads.config2.ActivityUtil
import app.home.ThemeListFragment

class RecommendThemeActivity : BindingActivity<RecommendContentBinding>() {
    private val finishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (ActivityUtil.isDestroyed(this@RecommendThemeActivity)) {
                return
            }
            if (intent?.action == ACTION_CLOSE_DOWNLOAD_ACTIVITY) {
                finish()
            }
        }
    }

    override fun setupViews() {
        binding.titleText.text = getString(R.string.recommend_themes_title)
        binding.backButton.setOnClickListener { finish() }
    }

    override fun setupContent() {
        val requestKey = intent?.getStringExtra(EXTRA_REQUEST_KEY) ?: ""
        // The fragment gets the request key plus the fixed label "recommend_theme" and the value
        // -1, the same on every launch.
        val themeList =
            ThemeListFragment.newInstance(
                requestKey,
                "recommend_theme",
                -1
            )
        // The fragment is tagged "StickerListFragment", so any lookup of it by tag must use that
        // string.
        supportFragmentManager.beginTransaction()
            .replace(R.id.flContent, themeList, "StickerListFragment")
            .commit()
        //监听关闭广播
        val inf = IntentFilter()
        inf.addAction(ACTION_CLOSE_DOWNLOAD_ACTIVITY)
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(finishReceiver, inf)
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(finishReceiver)
        super.onDestroy()

    }

    override fun createBinding(): RecommendContentBinding {
        return RecommendContentBinding.inflate(layoutInflater)
    }

    companion object {
        const val EXTRA_REQUEST_KEY = "request_key"

        /** Opens the page on the items of the catalog section [requestKey]. */
        fun launchRecommendTheme(context: Context, requestKey: String) =
            ActivityLauncher.start(context, Intent(context, RecommendThemeActivity::class.java).putExtra(EXTRA_REQUEST_KEY, requestKey))
        /**
         * Equal in value to the text-art page's constant, so one broadcast reaches both pages.
         */
        const val ACTION_CLOSE_DOWNLOAD_ACTIVITY = "action_close_download_activity"
    }
}
