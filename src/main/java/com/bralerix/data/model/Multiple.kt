package com.bralerix.data.model

/** An entry of a list with several view types. */
interface Multiple {
    val viewType: Int
}
