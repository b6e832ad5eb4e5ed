package app.home

import app.main.PendingActionFragment
import f5.a_2

/**
 * Subclasses supply a binding type bounded by a_2.
 */
abstract class BaseBindingFragment<Bind : a_2> : PendingActionFragment<Bind>()
