/*
 * Function that starts deleting its item in the view model's coroutine scope and returns true at
 * once, before the deletion has finished.
 */
package app.britenix.feed

import androidx.lifecycle.viewModelScope
import com.bralerix.ui.britenix.list.BritenixViewItem
import kotlinx.coroutines.launch

class UnlockBritenixLambda(private val fragment: BritenixListFragment, private val item: BritenixViewItem) : Function0<Boolean> {
    override fun invoke(): Boolean {
        fragment.viewModel.viewModelScope.launch {
            fragment.viewModel.deleteBritenix(item)
        }
        return true
    }
}
