/*
 * Each wallpaper instance gets a GravityEngine that, on create, takes its BoxElements config from
 * WallpaperSettings: the in-memory value in preview, otherwise the cached or stored one. With no
 * config, onCreate returns before building a view, so every later callback does nothing. The
 * engine's EngineGlView draws into the engine's own surface holder and is paused or resumed as
 * visibility changes. Only the live engine registers as WallpaperSettings.activeListener, so saved
 * configs reach it. onDestroy unregisters it and then tears down GL, Box2D and image-loading
 * state.
 */
package com.tallatro.gwp

import android.content.Context
import android.opengl.GLES20
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.tallatro.jbox2d.BoxElements
import com.tallatro.jbox2d.gl.GLGravityView

/**
 * 重力墙纸服务
 *
 * 基于OpenGL实现的动态壁纸服务，支持：
 * - 物理引擎模拟（Box2D）
 * - 预览模式与实时模式切换
 * - 配置持久化与动态更新
 */
class GravityWallpaperService : WallpaperService() {
    override fun onCreateEngine(): Engine = GravityEngine(this)

    /**
     * 动态壁纸引擎实现
     *
     * 处理壁纸实例生命周期，包含：
     * - GL渲染视图管理
     * - 壁纸配置加载
     * - 可见性状态跟踪
     * - 监听器事件处理
     */
    inner class GravityEngine(private val context: Context) :
        Engine(), WallpaperSettings.BoxElementsListener {
        // Stays null when onCreate found no config; every use goes through ?. so such an engine
        // stays inert.
        private var glView: EngineGlView? = null

        override fun onCreate(surfaceHolder: SurfaceHolder?) {
            super.onCreate(surfaceHolder)

            // Preview reads only the in-memory value. The live engine goes through
            // loadCurrentSettings, which returns that same value when set and otherwise parses the
            // stored JSON.
            val boxElements = if (isPreview) {
                WallpaperSettings.currentElements
            } else {
                WallpaperSettings.loadCurrentSettings(this@GravityWallpaperService)
            } ?: return

            // 创建GL视图并设置内容
            glView = EngineGlView(context).apply {
                setBoxElements(boxElements)
            }

            // 跟踪当前监听器实现
            if (!isPreview) {
                // A later live engine overwrites this registration, so only the newest live engine
                // receives updates from saveSettings.
                WallpaperSettings.activeListener = this@GravityEngine
            }
        }

        override fun onDestroy() {
            // The identity check stops an older engine destroyed after a newer one registered from
            // clearing the newer listener.
            if (WallpaperSettings.activeListener === this@GravityEngine) {
                WallpaperSettings.activeListener = null
            }
            // Resources are released before the base class finishes destroying the engine and its
            // surface.
            glView?.release()
            super.onDestroy()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)

            // 根据可见性控制渲染循环
            if (visible) {
                glView?.onResume()
            } else {
                glView?.onPause()
            }
        }

        override fun onBoxElementsChanged(boxElements: BoxElements) {
            glView?.setBoxElements(boxElements)
        }

        /**
         * 可嵌入壁纸的GL视图
         *
         * 扩展GLGravityView以适配壁纸服务
         */
        inner class EngineGlView(
            context: Context
        ) : GLGravityView(context, null) {

            /**
             * 释放视图持有的所有资源
             * 清理OpenGL纹理、着色器、Box2D世界及绑定关系
             */
            fun release() {
                val scene = renderer

                // 释放OpenGL资源
                scene.release()

                // Resetting the id to 0 stops a second release from deleting the same texture name
                // again.
                if (scene.backgroundTexture != 0) {
                    GLES20.glDeleteTextures(
                        1, intArrayOf(scene.backgroundTexture), 0
                    )
                    scene.backgroundTexture = 0
                }

                scene.backgroundProgram?.let {
                    GLES20.glDeleteProgram(it.programId)
                }

                scene.elementProgram?.let {
                    GLES20.glDeleteProgram(it.programId)
                }

                // 释放Box2D资源
                scene.config?.stop()
                scene.config?.impulseCallback = null
                // Destroying and clearing under the map's lock keeps other code that synchronizes
                // on it from seeing bodies already removed from the world. Null entries have no
                // body to destroy and are skipped.
                synchronized(scene.bodies) {
                    scene.world?.let { world ->
                        scene.bodies.forEach { (_, body) ->
                            if (body == null) return@forEach
                            world.destroyBody(body)
                        }
                    }
                    scene.bodies.clear()
                }
                // Dropping the world makes any later ?. access to it a no-op.
                scene.world = null

                // 取消图片加载任务
                elementLoader.apply {
                    // Cancels the loading scope and each pending decode, then empties the list so
                    // nothing from the old config is kept.
                    if (scope.isActive) scope.cancel()
                    decodedImages.forEach { it?.cancel(true) }
                    decodedImages.clear()
                }

                // The view is never added to a window here, so its detach teardown is run by
                // direct call.
                onDetachedFromWindow()
            }

            /**
             * Returns the wallpaper engine's surface holder, so rendering goes to the wallpaper
             * surface.
             */
            override fun getHolder(): SurfaceHolder {
                return this@GravityEngine.surfaceHolder
            }
        }

    }
}
