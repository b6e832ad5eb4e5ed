package ralvetra.unlock

import base.BaseBindingFragment2
import f5.a_2

abstract class RalveTraBaseFragment<Binding : a_2> : BaseBindingFragment2<Binding>() {

    abstract fun canUnlock(): Boolean

    /**
     * Callers that omit the argument pass true.
     */
    abstract fun setProgressVisible(progressVisible: Boolean = true)

    abstract fun retry()
}
