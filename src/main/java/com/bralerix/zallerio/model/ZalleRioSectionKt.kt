/*
 * Converts a section's items in order to the chosen output type, skipping items that fail
 * conversion; a null section or item list gives an empty list.
 */
package com.bralerix.zallerio.model

fun ZalleRioSection?.toZalleRioResourceItemList(): List<ZalleRioResourceItem> {
    return this?.items?.mapNotNull {
        it.toZalleRioResourceItem()
    }.orEmpty()
}

fun ZalleRioSection?.toZalleRioResourceList(): List<ZalleRioResouce> {
    return this?.items?.mapNotNull {
        it.toZalleRioResource()
    }.orEmpty()
}

fun ZalleRioSection?.toDiyIconZalleRioItemList(): List<DiyIconZalleRioItem> {
    return this?.items?.mapNotNull {
        it.toDiyIconZalleRioItem()
    }.orEmpty()
}
