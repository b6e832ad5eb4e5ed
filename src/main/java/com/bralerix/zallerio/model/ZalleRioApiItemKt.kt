package com.bralerix.zallerio.model

/**
 * Returns null for a null receiver, a blank title or key, or missing content.
 */
fun ZalleRioApiItem?.toZalleRioResource(): ZalleRioResouce? {
    if (this == null || title.isNullOrBlank() || key.isNullOrBlank() || zallerioContent == null) {
        return null
    }
    val lowCaseArray = zallerioContent.lowerCase.toKbOrder()
    val upperCaseArray = zallerioContent.upperCase.toKbOrder()
    // A font needs at least one case with a valid 26-entry array.
    if (lowCaseArray == null && upperCaseArray == null) {
        return null
    }
    return ZalleRioResouce(key, title, lowCaseArray != null, upperCaseArray != null).apply {
        // A missing case borrows the other, so both arrays are always set; the constructor flags
        // record which were real.
        setLowCaseArray(lowCaseArray ?: upperCaseArray)
        setUpperCaseArray(upperCaseArray ?: lowCaseArray)
        // Everything except an explicit lock of type 0 counts as VIP, including a missing lock.
        setVip(!(lock != null && lock.type == 0))
    }
}

fun ZalleRioApiItem?.toZalleRioResourceItem(): ZalleRioResourceItem? {
    return toZalleRioResource()?.let {
        ZalleRioResourceItem(it, this?.lock, this?.iconTag)
    }
}

fun ZalleRioApiItem?.toDiyIconZalleRioItem(): DiyIconZalleRioItem? {
    return toZalleRioResource()?.let {
        DiyIconZalleRioItem(it)
    }
}

/**
 * For each key in QWERTY order (q w e r t y u i o p a s d f g h j k l z x c v b n m),
 * the index of that letter in an alphabetical a-z array.
 */
private val kbOrder = arrayOf(
    16,
    22,
    4,
    17,
    19,
    24,
    20,
    8,
    14,
    15,
    0,
    18,
    3,
    5,
    6,
    7,
    9,
    10,
    11,
    25,
    23,
    2,
    21,
    1,
    13,
    12
)

fun Array<String>?.toKbOrder(): Array<String>? {
    // Anything but exactly 26 entries gives null.
    return if (this == null || size != 26) {
        null
    } else {
        // Reorders alphabetical glyphs into QWERTY key order, e.g. slot 0 (q) takes index 16.
        Array(26) {
            this[kbOrder[it]]
        }
    }
}
