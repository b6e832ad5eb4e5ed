package com.bralerix.data.ai.data

import androidx.annotation.Keep

/** The state of an image generation: url once it is made, isFailed when it can't be. */
@Keep
data class AiGenerateResponseData(
    val promptId: String? = null,
    val url: String? = null,
    val status: Int = 0,
    val isFailed: Boolean = false,
)
