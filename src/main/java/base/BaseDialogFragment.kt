package base

import androidx.viewbinding.ViewBinding

/** Base of the app's dialogs: a binding fragment shown with show(). */
abstract class BaseDialogFragment<VB : ViewBinding> : BaseBindingFragment2<VB>()
