/*
 * Shows a titled page whose body is a list fragment for the request key in the launching intent,
 * with a back button that finishes it. Unlike the other recommend pages, setupContent registers
 * the close-action receiver before committing the fragment to flContent. onDestroy unregisters it.
 * A local broadcast of the shared close action finishes the page, and its launcher forwards only
 * the request key.
 */
package com.bralerix.ui.themes.download.recommend.zallerio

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
import app.zallerio.ZalleRioListFragment

class RecommendZalleRioActivity : BindingActivity<RecommendContentBinding>() {

    /**
     * Despite its name, this receiver only closes the page: it ignores broadcasts after
     * destruction and acts only on the close action.
     */
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (ActivityUtil.isDestroyed(this@RecommendZalleRioActivity)) {
                return
            }
            if (intent?.action == ACTION_CLOSE_DOWNLOAD_ACTIVITY) {
                finish()
            }
        }
    }

    override fun setupViews() {
        binding.titleText.text = getString(R.string.recommend_zallerio_title)
        binding.backButton.setOnClickListener { finish() }
    }

    override fun setupContent() {
        val inf = IntentFilter()
        inf.addAction(ACTION_CLOSE_DOWNLOAD_ACTIVITY)
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(downloadReceiver, inf)

        val requestKey = intent?.getStringExtra(EXTRA_REQUEST_KEY) ?: ""
        // The fragment gets the request key and the fixed label "recommend_cool_font".
        val pack = ZalleRioListFragment.newInstance(
            requestKey,
            "recommend_cool_font"
        )
        supportFragmentManager.beginTransaction()
            .replace(R.id.flContent, pack, "ZalleRioListFragment")
            .commit()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(downloadReceiver)
        super.onDestroy()
    }

    override fun createBinding(): RecommendContentBinding {
        return RecommendContentBinding.inflate(layoutInflater)
    }

    companion object {
        const val ACTION_CLOSE_DOWNLOAD_ACTIVITY = "action_close_download_activity"
        const val EXTRA_REQUEST_KEY = "request_key"

        /**
         * Starts the page through ActivityLauncher with the key stored under EXTRA_REQUEST_KEY,
         * which setupContent reads back.
         */
        fun launchRecommendZalleRio(context: Context, requestKey: String) =
            ActivityLauncher.start(context, Intent(context, RecommendZalleRioActivity::class.java).putExtra(EXTRA_REQUEST_KEY, requestKey))

    }
}
