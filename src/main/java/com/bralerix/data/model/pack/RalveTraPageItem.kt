/*
 * Pairs a display title with a ResourceType for one page entry.
 */
package com.bralerix.data.model.pack

import app.track.ResourceType

data class RalveTraPageItem (
    val title : String,
    val resType : ResourceType
)
