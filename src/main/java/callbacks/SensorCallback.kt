/*
 * Functional interface with a three-argument invoke, so a lambda can implement it.
 */
package callbacks

import core.FunctionDelegate

fun interface SensorCallback<P1, P2, P3, out R> : FunctionDelegate<R> {
    operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
