package com.bralerix.ui.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import app.util3.getSource

/**
 * The page of a sticker pack unlocked by a reward ad (the galvedex reward). The reward page's result comes back
 * through ResultCallback (kind 4) to [handleAdResult]; its views' clicks come through the click dispatchers
 * ([onViewClick]).
 */
class StickerDetailActivity : AppCompatActivity() {

    /** The page name that the reward's events carry: the opener's source, else this page's own. */
    val pageName = MutableLiveData<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageName.value = intent.getSource() ?: "sticker_detail_page"
    }

    /** A click on one of the page's views (its close button): the page is left. */
    fun onViewClick(view: View) {
        finish()
    }

    /** The reward ad's result: once rewarded, the pack is unlocked and the page returns that to its opener. */
    fun handleAdResult(rewarded: Boolean) {
        if (!rewarded) return
        setResult(RESULT_OK, Intent().putExtra("galvedex_reward_result", true))
        finish()
    }

    /** The debug line of a reward page's result. */
    class ActivityResultLogger(private val requestCode: Int, private val isRewarded: Boolean) : () -> Any {
        override fun invoke(): Any = "reward result: request $requestCode, rewarded $isRewarded"
    }
}
