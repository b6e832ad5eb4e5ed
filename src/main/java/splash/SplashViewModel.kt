package splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util2.ConsumableEvent

/** The splash's load state: true once the progress is complete and the next screen may open. */
class SplashViewModel : ViewModel() {
    val mutableLoadState = MutableLiveData<ConsumableEvent<Boolean>>()
    val loadState: LiveData<ConsumableEvent<Boolean>> get() = mutableLoadState
}
