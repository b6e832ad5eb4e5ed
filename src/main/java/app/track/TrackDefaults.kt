/*
 * Mutable open type written as "open_type" into reported event parameters.
 */
package app.track

object TrackDefaults {
    var openType: String = "icon"
}
