/*
 * Empty singleton object with no members, state or behaviour.
 */
package holder

object Defaults {

}
