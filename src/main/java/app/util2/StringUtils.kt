package app.util2

/**
 * Removes only one underscore, so "a__" becomes "a_".
 */
fun CharSequence.removeTrailingUnderscore(): CharSequence {
    if (isEmpty()) {
        return this
    }

    if (this[lastIndex] == '_') {
        return removeRange(lastIndex, length)
    }

    return this
}

/**
 * A blank string such as " " is not empty and is returned unchanged.
 */
fun defaultIfEmpty(str: String?, defaultIfEmpty: String?): String {
    if (str.isNullOrEmpty()) {
        return defaultIfEmpty ?: ""
    }

    return str
}
