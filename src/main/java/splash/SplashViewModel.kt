/*
 * Holds the load-complete event that SplashFragment writes when progress completes and observes to
 * decide whether to navigate.
 */
package splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util2.ConsumableEvent

class SplashViewModel : ViewModel() {
    // Set by SplashFragment once loading has finished.
    val mutableLoadState = MutableLiveData<ConsumableEvent<Boolean>>()
    val loadState: LiveData<ConsumableEvent<Boolean>> = mutableLoadState
}
