/*
 * Delegate type whose invoke takes four arguments and returns R.
 */
package callbacks

import core.FunctionDelegate

interface Callback4<P1, P2, P3, P4, out R> : FunctionDelegate<R> {
    operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}
