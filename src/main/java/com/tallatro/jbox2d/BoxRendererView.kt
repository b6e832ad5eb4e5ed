/*
 * Drives a BoxScene physics scene from a BoxElements config. setBoxElements stores the config and
 * must come before start, because load does nothing without one. start then reports loading,
 * builds the BoxScene and an OnlineElementsProvider, and begins the draw loop. When images arrive,
 * the callback sets the background and creates one body per drawable element. A load error clears
 * the renderer, loader and config, so a new config and another start are needed to rebuild.
 */
package com.tallatro.jbox2d

import android.content.Context
import android.graphics.drawable.Drawable
import android.hardware.SensorManager
import android.util.AttributeSet
import gravity.PhysicsConfig
import app.box.BoxScene
import app.box.ElementsListener
import app.box.OnlineElementsProvider

/**
 * 基于 Box2D 引擎的可渲染自定义 View
 *
 * 提供物理模拟、资源加载和动画管理能力，继承自 RendererView
 *
 * @param context Context 实例
 * @param attrs 自定义属性集合
 *
 * @see RendererView 基础渲染支持
 * @see BoxScene 物理场景管理
 * @see OnlineElementsProvider 资源加载器
 */
open class BoxRendererView(
    context: Context,
    attrs: AttributeSet?
) : RendererView(context, attrs) {
    /** 资源加载器实例 */
    var loader: OnlineElementsProvider? = null

    /** 加载开始回调 */
    var onLoadStart: (() -> Unit)? = null

    /** 加载完成回调 */
    var onLoadEnd: (() -> Unit)? = null

    /** 加载错误回调 */
    var onLoadError: (() -> Unit)? = null

    /** 当前加载的元素配置 */
    private var boxElements: BoxElements? = null

    /** 传给资源加载器的缩放比例 */
    var viewScale: Float = 1f

    /**
     * 元素加载回调处理
     * - onLoaded: 初始化物理场景
     * - onError: 错误处理并释放资源
     */
    private val callback = object : ElementsListener {
        // May run after releaseResources has cleared the renderer; the safe cast then skips scene
        // setup, but onLoadEnd still fires.
        override fun onLoaded(
            bgDrawable: Drawable,
            drawableElements: List<DrawableElement>
        ) {
            (renderer as? BoxScene)?.apply {
                // Bounds match the image's intrinsic size, so it is drawn unscaled at the origin
                // before any scene scaling.
                background = bgDrawable.also {
                    it.setBounds(
                        0, 0,
                        it.intrinsicWidth,
                        it.intrinsicHeight
                    )
                }

                // Scaling is skipped while the view has no size yet.
                if (viewWidth > 0 && viewHeight > 0) {
                    updateScale()
                }

                drawableElements.forEach { d ->
                    d.drawable.also { drawable ->
                        drawable.setBounds(
                            0, 0,
                            drawable.intrinsicWidth,
                            drawable.intrinsicHeight
                        )
                    }
                    // Without a world the element maps to null; the teardown loops skip null
                    // bodies.
                    bodies[d] = world?.let { createBody(it, d) }
                }
            }
            onLoadEnd?.invoke()
        }

        override fun onError(throwable: Throwable) {
            onLoadError?.invoke()
            // Clears the renderer, loader and config, so a later start has nothing to load until
            // setBoxElements is called again.
            releaseResources()
        }
    }

    /**
     * 释放所有资源
     * - 销毁渲染器
     * - 取消加载任务
     * - 清理引用
     */
    fun releaseResources() {
        // Stopping the loop and clearing the renderer makes onDraw draw nothing.
        renderer?.destroy()
        renderer = null
        running = false
        boxElements = null

        loader?.run {
            if (job.isActive) job.cancel()
            synchronized(lock) {
                try {
                    // Uses index access with getOrNull under the loader's lock, so an entry that
                    // vanishes gives null and not an exception.
                    for (i in 0 until pending.size) {
                        val future = pending.getOrNull(i)
                        if (future != null && !future.isCancelled && !future.isDone) {
                            future.cancel(true)
                        }
                    }
                    pending.clear()
                } catch (ioe: Exception) {
                    ioe.printStackTrace()
                }
            }
        }
        loader = null
    }

    /**
     * 加载元素数据
     */
    fun load() {
        // Without a config, no renderer is built and start leaves the loop stopped.
        val elements = boxElements ?: return
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE)
                as SensorManager

        // Before layout, width and height are 0; onSizeChanged resizes the scene once the real
        // size is known.
        renderer = BoxScene(
            PhysicsConfig(sensorManager)
        ).apply { resize(width, height) }

        val provider = OnlineElementsProvider(viewScale)
        loader = provider
        provider.listener = callback
        provider.start(context, elements)
    }

    /**
     * 设置新的元素配置并重新加载
     *
     * @param box 新的元素配置
     */
    fun setBoxElements(box: BoxElements) {
        // Data-class equality skips reloading when the same config arrives again.
        if (boxElements == box) return
        boxElements = box
        (renderer as? BoxScene)?.apply {
            // Old bodies are destroyed before the loader refills the map for the new config.
            // Before the first load there is no loader, so the config is only stored.
            world?.let { w ->
                bodies.forEach { (_, body) ->
                    if (body == null) return@forEach
                    w.destroyBody(body)
                }
            }
            bodies.clear()
        }
        loader?.start(context, box)
    }

    /**
     * 启动渲染循环
     * 自动触发加载、初始化场景，并开始动画
     */
    fun start() {
        if (running) return

        // With no renderer, loading is about to begin. An existing renderer, as after stop, is
        // reported as already loaded.
        when (renderer) {
            null -> onLoadStart?.invoke()
            else -> onLoadEnd?.invoke()
        }

        if (renderer == null) load()

        renderer?.let {
            if (!running) {
                running = true
                it.start()
                // The first invalidate starts onDraw, which keeps rescheduling itself while
                // running is true.
                postInvalidate()
            }
        }
    }
}
