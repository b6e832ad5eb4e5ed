/*
 * Download result holding an optional local image Uri, its source url and a preview flag
 * defaulting to true.
 */
package com.quaberia.diy.theme.res.bg.model

import android.net.Uri
import com.zalrara.kikaguide.moduleBussiness.Lock

data class BgDownloadResult(
    val imgLocalUri: Uri?,
    val downloadUrl: String,
    val hasShowPreview: Boolean = true,
) {
    /**
     * Assigned after construction and excluded from equals and copy.
     */
    var lock: Lock? = null
}
