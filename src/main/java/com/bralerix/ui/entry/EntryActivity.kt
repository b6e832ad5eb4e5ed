package com.bralerix.ui.entry

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.splash.SplashCallback
import com.bralerix.ui.main.MainActivity
import gdpr.consent.ConsentManager
import splash.SplashFragment

/**
 * The launcher: hosts the splash, then opens MainActivity with the extras it was started with
 * (SplashNavigator packs key_intent, key_target, key_child_tab, launcher_type and key_source; a tapped push
 * brings pub_id, open_page and theme_key).
 */
class EntryActivity : AppCompatActivity(), SplashCallback, ConsentManager.ConsentHost {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SplashFragment())
                .commit()
        }
    }

    override fun onStatus(status: String) {
        startActivity(mainIntent().putExtra("data", status))
    }

    override fun onFinish() {
        startActivity(mainIntent())
    }

    private fun mainIntent(): Intent = Intent(this, MainActivity::class.java).putExtras(intent)

    /** The splash's progress: past 80 the consent form is no longer waited for. */
    override fun getWaitTime(): Int =
        (supportFragmentManager.findFragmentById(android.R.id.content) as? SplashFragment)?.progress ?: 0

    override fun setPrivacyOptionsRequired(required: Boolean) = Unit
}
