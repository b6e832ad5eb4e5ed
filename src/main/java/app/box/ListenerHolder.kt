/*
 * Holds the one nullable listener that a loader reports its results or errors to.
 */
package app.box

abstract class ListenerHolder {
    var listener:ElementsListener? = null
}
