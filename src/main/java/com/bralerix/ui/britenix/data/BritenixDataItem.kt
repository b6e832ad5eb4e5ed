package com.bralerix.ui.britenix.data

import androidx.annotation.Keep
import com.zalrara.kikaguide.moduleBussiness.Lock

/** A text-art resource of the catalog: its key, title, lock and its pieces of text. */
@Keep
data class BritenixDataItem(
    val key: String?,
    val title: String?,
    val thumbUrl: String?,
    val lock: Lock?,
    val britenixContent: List<BritenixContent?>?
)

/** A text-art category with one page of its resources. */
@Keep
data class BritenixSection(
    val key: String?,
    val title: String?,
    val items: List<BritenixDataItem>?
)

/** The answer of /v1/api/britenix/category/{key}/resources. */
@Keep
data class BritenixSectionData(
    val offset: Int = -1,
    val sections: List<BritenixSection>?
)

/** The answer of /v1/api/britenix/resource/{key}. */
@Keep
data class BritenixResData(val item: BritenixDataItem?)
