/*
 * Appends one key to the bought sounds list by reading it on Dispatchers.Default, adding pkgName,
 * saving the whole list back as JSON, then posting an event.
 */
package app.sound

import app.ad.PrefStore
import com.bluelinelabs.logansquare.LoganSquare
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import remoteconfig.RemoteConfigTaskListener

class BoughtSoundsWriter(private val viewModel: SoundDetailViewModel, private val pkgName: String) {

    suspend fun write() {
        val map = withContext(Dispatchers.Default) {
            BoughtSoundsReader().read()
        }
        // Duplicates are not checked, so repeat calls store the key again.
        map.add(pkgName)

        PrefStore.put("pref_local_bought_sounds", LoganSquare.serialize(map))
        // notify subscribers once the list has been saved
        RemoteConfigTaskListener.postEvent(
            37,
            null,
            EventBus.getDefault()
        )
    }
}
