package com.bralerix.data.ai.data

import androidx.annotation.Keep

/**
 * A style of the AI server's workflow list. type "2" is picture-to-picture; group picks its kind
 * ("1" or "2"); isFaceRecognition is 1 when the style needs a face.
 */
@Keep
data class AiFeatureDataItem(
    val type: String? = null,
    val group: String? = null,
    val style: String? = null,
    val stylePreview: String? = null,
    val styleDescription: String? = null,
    val isFaceRecognition: Int = 0,
)
