/*
 * Process-wide holder for the active BoxElements. It keeps the config in memory, stores it as JSON
 * in private SharedPreferences, and pushes each save to a single listener. Callers set
 * currentElements first and then call saveSettings, which does nothing while it is null.
 * loadCurrentSettings serves the cached value and reads preferences only when nothing is cached.
 */
package com.tallatro.gwp

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tallatro.jbox2d.BoxElements

/**
 * 壁纸配置管理类
 *
 * 用于管理重力壁纸的配置信息，包括GSON实例、当前配置和配置变更监听。
 */
object WallpaperSettings {
    /** GSON序列化工具（延迟初始化） */
    val gson: Gson by lazy { GsonBuilder().create() }

    /** 当前生效的壁纸配置 */
    var currentElements: BoxElements? = null

    /** 当前活跃的监听器 */
    var activeListener: BoxElementsListener? = null

    /**
     * 壁纸配置变更监听器
     */
    interface BoxElementsListener {
        /**
         * 配置变更回调
         * @param boxElements 新的壁纸配置
         */
        fun onBoxElementsChanged(boxElements: BoxElements)
    }

    /**
     * 读取当前壁纸配置，内存中没有时从SharedPreferences加载
     * @param context 上下文
     * @return 壁纸配置，不存在或解析失败时为null
     */
    fun loadCurrentSettings(context: Context): BoxElements? {
        // Once cached, the stored JSON is not read again in this process.
        currentElements?.let { return it }
        val json = context.getSharedPreferences(
            "gravity_wallpaper_settings",
            Context.MODE_PRIVATE,
        ).getString("gravity_wallpaper", null) ?: return null
        // Malformed JSON gives null. That null is cached, so the next call reads preferences
        // again.
        val elements = try {
            gson.fromJson(json, BoxElements::class.java)
        } catch (e: Exception) {
            null
        }
        currentElements = elements
        return elements
    }

    /**
     * 保存壁纸配置到SharedPreferences并通知监听器
     * @param applicationContext 应用上下文
     */
    fun saveSettings(applicationContext: Context) {
        val elements = currentElements ?: return
        applicationContext.getSharedPreferences(
            "gravity_wallpaper_settings",
            Context.MODE_PRIVATE,
        ).edit().putString(
            "gravity_wallpaper", gson.toJson(elements)
        ).apply()
        // apply() writes in the background, so the listener may get the new config before the disk
        // write completes.
        activeListener?.onBoxElementsChanged(elements)
    }
}
