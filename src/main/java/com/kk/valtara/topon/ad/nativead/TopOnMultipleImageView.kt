/*
 * Lays out its children horizontally and stores a 5dp gap converted to pixels, which only the
 * class itself can set.
 */
package com.kk.valtara.topon.ad.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.ads.config2.ActivityUtil

class TopOnMultipleImageView(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {


    var gap = 0
        private set

    init {
        orientation = HORIZONTAL
        gap = ActivityUtil.dp2px(context, 5f)
    }

}
