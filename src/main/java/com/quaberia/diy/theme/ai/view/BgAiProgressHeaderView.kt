/*
 * A FrameLayout that inflates the AI progress header layout as its only child and exposes that
 * child through a LottieCardBinding.
 */
package com.quaberia.diy.theme.ai.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.LottieCardBinding
import com.ikeyboard.theme.pink.rgb.heart.R

class BgAiProgressHeaderView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    val binding: LottieCardBinding
    var inflated = false

    init {
        // 关键一步：实例化并添加你的 XML 布局
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_diy_bg_ai_progress_header, this, false)
        addView(view)

        // 使用 ViewBinding 绑定
        binding = LottieCardBinding.bind(view)
    }

    /**
     * Android calls this only when the view itself comes from XML, so inflated stays false for
     * instances built in code.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        this.inflated = true
    }
}
