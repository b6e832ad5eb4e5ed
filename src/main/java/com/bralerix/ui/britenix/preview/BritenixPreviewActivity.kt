/*
 * Shows a resource preview fragment on top of a translucent, portrait-locked activity.
 * createIntent packs a resource key, type and source into the intent. setupContent reads them back
 * and either finishes at once or hands them to BritenixPreviewFragment, together with a
 * DismissListener built from this activity.
 */
package com.bralerix.ui.britenix.preview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import base.BindingActivity
import app.ui.binding.RootLayoutBinding
import com.ikeyboard.theme.pink.rgb.heart.R
import androidx.viewbinding.ViewBinding
import ui.britenix.DismissListener
import app.util3.getSourceOrDefault
import app.util3.putSource
import java.util.Objects

class BritenixPreviewActivity : BindingActivity<ViewBinding>() {
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_britenix_preview, null, false)
        Objects.requireNonNull(view, "rootView")
        // The layout root must be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        return RootLayoutBinding(view as ConstraintLayout)
    }

    override fun setupContent() {
        val key: String? = intent.getStringExtra("res_key")
        // A missing res_type extra defaults to 2.
        val type = intent.getIntExtra("res_type", 2)
        // Nothing to preview without a resource key
        if (key.isNullOrEmpty()) {
            finish()
        } else {
            BritenixPreviewFragment.show(supportFragmentManager, key, type, intent.getSourceOrDefault(""), DismissListener(this, 0))
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The window is made translucent before super.onCreate, so the styling is already in place
        // when the base class runs.
        window.apply {
            setBackgroundDrawableResource(R.color.transparent_50)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
        super.onCreate(savedInstanceState)
        // Orientation is locked to portrait on every API level except 26, where the activity keeps
        // the system-chosen orientation.
        if (Build.VERSION.SDK_INT != 26) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        window.decorView.setBackgroundColor(Color.TRANSPARENT)
    }


    companion object {
        /**
         * Extra keys must match those read in setupContent; an empty resKey makes the activity
         * finish at once.
         */
        fun createIntent(context: Context, resKey: String, resType: Int, source: String): Intent {
            val intent = Intent(context, BritenixPreviewActivity::class.java)
            intent.putExtra("res_key", resKey)
            intent.putExtra("res_type", resType)
            // The source is stored through putSource and read back in setupContent by
            // getSourceOrDefault, which falls back to an empty string.
            intent.putSource(source)
            return intent
        }
    }
}
