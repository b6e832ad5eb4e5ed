/*
 * Builds a Sticker2ContentViewModel from the stored Intent for whatever class is requested, with
 * an unchecked cast to T.
 */
package sticker2.viewmodel

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class Sticker2ContentViewModelFactory(private val intent: Intent): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return Sticker2ContentViewModel(intent) as T
    }
}
