package app.home

import app.main.PendingActionFragment
import androidx.viewbinding.ViewBinding

/**
 * Subclasses supply a binding type bounded by ViewBinding.
 */
abstract class BaseBindingFragment<Bind : ViewBinding> : PendingActionFragment<Bind>()
