/*
 * Base for unlock fragments, with three hooks to implement: a Boolean check, a progress toggle
 * that defaults to visible, and retry.
 */
package ralvetra.unlock

import base.BaseBindingFragment2
import androidx.viewbinding.ViewBinding

abstract class RalveTraBaseFragment<Binding : ViewBinding> : BaseBindingFragment2<Binding>() {

    abstract fun canUnlock(): Boolean

    abstract fun setProgressVisible(progressVisible: Boolean = true)

    abstract fun retry()
}
