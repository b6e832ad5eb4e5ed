/*
 * Builds the settings menu entries off the main thread and publishes them through LiveData for
 * observers. At construction a coroutine in viewModelScope assembles six fixed entries, each with
 * a type code, a drawable and a label read from resources. It then appends extraItem if one is set
 * and posts the finished list once. The codes skip values (1, 3, 5, 6, 9, 11), so a row's code
 * does not equal its position in the list.
 */
package app.settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util3.getDrawableOrNull
import app.util3.getStringOrEmpty
import com.ikeyboard.theme.pink.rgb.heart.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsViewModel(application: Application) : AndroidViewModel(application) {

    // Optional entry appended after the fixed items
    var extraItem: SettingsItem? = null
    /**
     * Read-only view for observers; it returns the same object as list.
     */
    val items: LiveData<List<SettingsItem>> get() = list
    val list = MutableLiveData<List<SettingsItem>>()

    init {
        val es = viewModelScope
        es.launch {
            // Resource lookups and list building run on Dispatchers.Default, and the coroutine
            // resumes on viewModelScope's main dispatcher afterward.
            val itemDatas = withContext(Dispatchers.Default) {
                buildList {
                    add(
                        SettingsItem(
                            1,
                            this@SettingsViewModel.getDrawableOrNull(R.drawable.menu_mine_personal),
                            this@SettingsViewModel.getStringOrEmpty(R.string.edit_personal_dictionary)
                        )
                    )
                    add(
                        SettingsItem(
                            3,
                            this@SettingsViewModel.getDrawableOrNull(R.drawable.menu_mine_language),
                            this@SettingsViewModel.getStringOrEmpty(R.string.subtype_locale)
                        )
                    )
                    add(
                        SettingsItem(
                            5,
                            this@SettingsViewModel.getDrawableOrNull(R.drawable.menu_mine_preferences),
                            this@SettingsViewModel.getStringOrEmpty(R.string.title_preferences)
                        )
                    )
                    add(
                        SettingsItem(
                            6,
                            this@SettingsViewModel.getDrawableOrNull(R.drawable.menu_mine_feedback),
                            this@SettingsViewModel.getStringOrEmpty(R.string.title_feedback)
                        )
                    )
                    add(
                        SettingsItem(
                            9,
                            this@SettingsViewModel.getDrawableOrNull(R.drawable.menu_mine_about),
                            this@SettingsViewModel.getStringOrEmpty(R.string.title_about)
                        )
                    )
                    add(
                        SettingsItem(
                            11,
                            this@SettingsViewModel.getDrawableOrNull(R.drawable.menu_mine_share),
                            this@SettingsViewModel.getStringOrEmpty(R.string.text_share)
                        )
                    )
                    // extraItem is read once, when this block runs on the background thread, so a
                    // later assignment does not change the published list; null leaves only the
                    // six fixed entries.
                    extraItem?.run { add(this) }
                }
            }
            // Setting value must happen on the main thread, which the resumed coroutine is on;
            // observers receive the whole list in one update.
            list.value = itemDatas
        }
    }
}
