package com.bralerix.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The developer options page that the about page lists once "pref_developer_options" is on: its title only. */
class DeveloperOptionsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = TAG
    }

    companion object {
        const val TAG = "Developer Options"
    }
}
