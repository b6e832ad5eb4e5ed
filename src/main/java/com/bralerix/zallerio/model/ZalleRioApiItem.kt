package com.bralerix.zallerio.model

import androidx.annotation.Keep

import com.zalrara.kikaguide.moduleBussiness.Lock

import java.util.ArrayList

/**
 * All fields may be null; toZalleRioResource drops items missing title, key or content.
 */
@Keep
data class ZalleRioApiItem(
    val title: String?,
    val key: String?,
    val zallerioContent: ZalleRioContent?,
    val lock: Lock?,
    val iconTag: ArrayList<String>?,
)
