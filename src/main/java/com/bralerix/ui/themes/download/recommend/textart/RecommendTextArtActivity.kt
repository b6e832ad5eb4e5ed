/*
 * Shows a titled page whose body is a text-art list fragment for the request key in the launching
 * intent, and defines the close action that both this page and the sticker page listen for.
 * setupContent commits the fragment to flContent and then registers a local-broadcast receiver
 * that finishes the page on that action. onDestroy unregisters it.
 */
package com.bralerix.ui.themes.download.recommend.textart

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import base.BindingActivity
import app.ui.binding.RecommendContentBinding
import com.ikeyboard.theme.pink.rgb.heart.R
import app.ads.config2.ActivityUtil
import app.britenix.feed.BritenixListFragment
import app.util3.getSource

class RecommendTextArtActivity : BindingActivity<RecommendContentBinding>() {

    override fun createBinding(): RecommendContentBinding {
        return RecommendContentBinding.inflate(layoutInflater)
    }

    private val finishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (ActivityUtil.isDestroyed(this@RecommendTextArtActivity)) {
                return
            }
            if (intent?.action == ACTION_CLOSE_DOWNLOAD_ACTIVITY) {
                finish()
            }
        }
    }

    override fun setupViews() {
        binding.titleText.text = getString(R.string.recommend_textart_title)
        binding.backButton.setOnClickListener { finish() }
    }

    override fun setupContent() {

        val requestKey = intent?.getStringExtra( EXTRA_REQUEST_KEY) ?: ""
        // Unlike the sticker page, a null source is turned into an empty string here, and the
        // fragment also gets the fixed value 2.
        val themeList = BritenixListFragment.createInstance(requestKey,2,intent?.getSource()?:"")
        supportFragmentManager.beginTransaction()
            .replace(R.id.flContent, themeList, "TextArtListFragment")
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

    companion object {
        const val EXTRA_REQUEST_KEY = "request_key"
        /**
         * Same string as the theme and zallerio constants, so a single local broadcast finishes
         * any of the four pages that has registered its receiver.
         */
        const val ACTION_CLOSE_DOWNLOAD_ACTIVITY = "action_close_download_activity"
    }
}
