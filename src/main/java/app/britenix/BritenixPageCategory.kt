/*
 * Pairs a britenix type with an optional title and key.
 */
package app.britenix

data class BritenixPageCategory(
    val britenixType: BritenixType,
    val title: String?,
    val key: String?
)
