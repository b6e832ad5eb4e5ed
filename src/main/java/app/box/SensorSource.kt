/*
 * Base for a source of x and y readings delivered through impulseCallback; subclasses define start
 * and stop.
 */
package app.box

abstract class SensorSource {
    var impulseCallback:((Float, Float) -> Unit)? = null
    abstract fun start()
    abstract fun stop()
}
