/*
 * Shows a titled page whose body is a sticker list fragment chosen by the request key in the
 * launching intent, with a back button that finishes it. setupContent fills flContent with that
 * fragment and then registers a local-broadcast receiver for the text-art page's close action.
 * onDestroy unregisters it, so the receiver lives only as long as this activity. One broadcast of
 * that action can close this page together with the other recommend pages, since they all use the
 * same action string.
 */
package com.bralerix.ui.themes.download.recommend.sticker

import app.util3.putSource
import app.util3.ActivityLauncher
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import base.BindingActivity
import app.ui.binding.RecommendContentBinding
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ui.themes.download.recommend.textart.RecommendTextArtActivity
import app.ads.config2.ActivityUtil
import sticker.StickerListFragment
import app.util3.getSource

class RecommendStickerActivity : BindingActivity<RecommendContentBinding>() {

    override fun createBinding(): RecommendContentBinding {
        return RecommendContentBinding.inflate(layoutInflater)
    }

    private val finishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // A broadcast that arrives after the activity is destroyed is dropped, so finish is
            // not called again.
            if (ActivityUtil.isDestroyed(this@RecommendStickerActivity)) {
                return
            }
            if (intent?.action == RecommendTextArtActivity.ACTION_CLOSE_DOWNLOAD_ACTIVITY) {
                finish()
            }
        }
    }

    override fun setupViews() {
        binding.titleText.text = getString(R.string.recommend_sticker_title)
        binding.backButton.setOnClickListener { finish() }
    }

    override fun setupContent() {

        // A missing key becomes an empty string, while the source is forwarded as read and may be
        // null.
        val requestKey = intent?.getStringExtra(EXTRA_REQUEST_KEY) ?: ""
        val themeList = StickerListFragment.newInstance(requestKey, intent?.getSource())
        supportFragmentManager.beginTransaction()
            .replace(R.id.flContent, themeList, "StickerListFragment")
            .commit()

        //监听关闭广播
        val inf = IntentFilter()
        inf.addAction(RecommendTextArtActivity.ACTION_CLOSE_DOWNLOAD_ACTIVITY)
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(finishReceiver, inf)
    }

    override fun onDestroy() {
        // Unregistering goes through the same application-context LocalBroadcastManager the
        // receiver was registered with.
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(finishReceiver)
        super.onDestroy()
    }

    companion object {
        const val EXTRA_REQUEST_KEY = "request_key"

        /** Opens the page on the items of the catalog section [requestKey]. */
        fun launchRecommendSticker(context: Context, requestKey: String, source: String) =
            ActivityLauncher.start(context, Intent(context, RecommendStickerActivity::class.java).putExtra(EXTRA_REQUEST_KEY, requestKey).putSource(source))
    }
}
