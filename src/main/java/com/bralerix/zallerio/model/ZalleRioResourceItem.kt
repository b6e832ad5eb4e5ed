/*
 * List entry pairing a converted resource with its source item's lock and icon tags.
 */
package com.bralerix.zallerio.model

import com.zalrara.kikaguide.moduleBussiness.Lock
import com.bralerix.data.model.Item

import java.util.ArrayList

data class ZalleRioResourceItem(
    val resource: ZalleRioResouce,
    var lock: Lock? = null,
    var iconTagList: ArrayList<String>? = null
) : Item
