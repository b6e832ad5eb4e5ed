/*
 * A callback with no effect that returns true, like ConstantTrue.
 */
package app.photo

internal object ConstantTrueAlt : Function0<Boolean> {
    override fun invoke(): Boolean {
        return true
    }
}
