/*
 * Delegate type for eleven-parameter callbacks returning R; it declares no invoke.
 */
package callbacks

import core.FunctionDelegate

interface Callback11<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, out R>: FunctionDelegate<R>
