/*
 * Flattens every section of a page into one list, converting each section's items in order; a null
 * page, null sections or an empty section list yield an empty list.
 */
package com.bralerix.zallerio.model

fun ZalleRioData?.toZalleRioResourceItemList(): List<ZalleRioResourceItem> {
    return this?.sections?.takeIf { it.isNotEmpty() }?.flatMap {
        it.toZalleRioResourceItemList()
    }.orEmpty()
}

fun ZalleRioData?.toZalleRioResourceList(): List<ZalleRioResouce> {
    return this?.sections?.takeIf { it.isNotEmpty() }?.flatMap {
        it.toZalleRioResourceList()
    }.orEmpty()
}

fun ZalleRioData?.toDiyIconZalleRioItemList(): List<DiyIconZalleRioItem> {
    return this?.sections?.takeIf { it.isNotEmpty() }?.flatMap {
        it.toDiyIconZalleRioItemList()
    }.orEmpty()
}
