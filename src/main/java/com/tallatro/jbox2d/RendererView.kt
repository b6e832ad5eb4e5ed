package com.tallatro.jbox2d

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import app.box.Scene

/**
 * 可渲染的自定义 View 基类，负责渲染调度
 *
 * 通过维护 Scene 实例实现动态渲染，内置动画循环支持
 *
 * @param context Context 实例
 * @param attrs 自定义属性集合
 *
 * @constructor 通过 AttributeSet 初始化 View
 * @see Scene 所有场景的基础抽象类
 */
abstract class RendererView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    /** 场景管理器实例 (可能为null) */
    var renderer: Scene? = null

    /** 运行状态标记 */
    var running = false
        /**
         * Only subclasses change the running state.
         */
        protected set

    /**
     * 执行绘制操作
     *
     * @param canvas 画布实例
     */
    final override fun onDraw(canvas: Canvas) {
        renderer?.draw(canvas)
        // While running, a redraw is requested every frame. stop() ends the loop after the next
        // draw.
        if (running) postInvalidateOnAnimation()
    }

    /**
     * 停止渲染
     *
     * 触发场景停止操作并重置状态
     *
     * @see Scene.stop
     */
    fun stop() {
        renderer?.stop()
        running = false
    }

    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Only an existing renderer is resized. A renderer created later must be sized by its
        // creator.
        renderer?.resize(w, h)
    }
}
