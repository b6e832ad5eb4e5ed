package com.bralerix.ui.push

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.push.PushClickListener
import com.smartcross.app.model.PushMsgContentSmartCrossList
import en.d_2

/** The apps the push messages promote (the stored smart-cross entries), one row each; a tap opens the entry. */
class PushActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val padding = (16 * resources.displayMetrics.density).toInt()
        for (entry in d_2.listAll(PushMsgContentSmartCrossList::class.java)) {
            list.addView(TextView(this).apply {
                text = entry.title
                setPadding(padding, padding, padding, padding)
                setOnClickListener(PushClickListener(this@PushActivity, entry))
            })
        }
        setContentView(ScrollView(this).apply { addView(list) })
    }
}
