package com.zalrara.kikaguide.moduleBussiness.theme.model

import androidx.annotation.Keep
import com.zalrara.kikaguide.moduleBussiness.Lock
import java.io.Serializable

/**
 * A keyboard theme of the catalog. The field names are those of the server's JSON. pkg_name names
 * the theme's package, android_raw_zip_url its download.
 */
@Keep
class Theme : Serializable {
    var id: String? = null
    var name: String? = null
    var key: String? = null
    var pkg_name: String? = null
    var preview: String? = null
    var previewCompress: String? = null
    var icon: String? = null
    var pushIcon: String? = null
    var android_raw_zip_url: String? = null
    var vip: Boolean = false
    var lock: Lock? = null
    var sectionKey: String? = null
}
