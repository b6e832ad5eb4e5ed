/*
 * Pairs a card position with an optional drawable to show there.
 */
package com.kk.subscribe.ui.model

import android.graphics.drawable.Drawable

data class SubscribeCard(val position: Int, val drawable: Drawable?)
