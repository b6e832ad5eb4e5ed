package com.tallatro.jbox2d

import android.graphics.drawable.Drawable
import androidx.annotation.Keep

/**
 * 封装已加载的 Drawable 及其配置参数
 *
 * @property drawable 元素图形资源对象
 * @property density 物理密度值（影响碰撞响应）
 * @property circle 是否为圆形边界（影响物理形状）
 */
@Keep
data class DrawableElement(
    val drawable: Drawable,
    val density: Float,
    val circle: Boolean
)
