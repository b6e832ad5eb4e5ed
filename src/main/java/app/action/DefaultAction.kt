/*
 * Action whose reset and perform both do nothing.
 */
package app.action

class DefaultAction : ActionBase() {
    override fun reset() {

    }

    override fun perform() {

    }
}
