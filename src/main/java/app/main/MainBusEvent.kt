/*
 * Event payload with a mutable type defaulting to 1, a read-only pageName, and a readable
 * toString.
 */
package app.main

class MainBusEvent {
    var type = 1
    val pageName:String?=null
    override fun toString(): String {
        return "MainBusEvent(type=$type, pageName=$pageName)"
    }

}
