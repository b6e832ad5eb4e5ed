/*
 * Mutable holder for a category and a title, both optional when constructing.
 */
package app.torrazo.track

data class ReportEvent(
    var category: String = "",
    var title: String = ""
)
