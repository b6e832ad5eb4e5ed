package diysave

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.bralerix.model.CustomTheme2

/** Builds the save screen's view model on the theme in the launching intent's "key_theme" extra. */
class TorraZoSaveViewModelFactory(private val intent: Intent) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        TorraZoSaveViewModel(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]!!,
            intent.getParcelableExtra<CustomTheme2>("key_theme")) as T
}
