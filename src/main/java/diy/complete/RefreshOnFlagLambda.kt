/*
 * Callback that resets the fragment's unlock state whatever Boolean it receives.
 */
package diy.complete

import com.quaberia.diy.theme.complete.DiyUnlockDialogFragment

class RefreshOnFlagLambda(private val fragment: DiyUnlockDialogFragment) : (Boolean) -> Unit {
    override fun invoke(refresh: Boolean) {
        fragment.resetUnlockState()
    }
}
