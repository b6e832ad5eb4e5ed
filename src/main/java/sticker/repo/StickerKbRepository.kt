/*
 * Builds a sticker list as soon as an instance is created: a main-scope coroutine fetches remote
 * groups while the IO dispatcher loads the locally added groups, then merges them. The result is a
 * marker group keyed "-1", then every added group, then the remote groups whose key matches no
 * added one. The callback is held weakly, so if it has been collected the result is dropped.
 */
package sticker.repo

import appcontext.AppContextHolder
import clipboard.StickerManager
import com.bralerix.data.model.ResStickerItem
import com.bralerix.model.Sticker2
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.wallpaper.repository.StickerRepository

class StickerKbRepository(callback: Callback) {

    private val addedGroup = Sticker2.StickerGroup().apply {
        key = "-1"
    }
    @JvmField
    var callback: WeakReference<Callback>? = WeakReference<Callback>(callback)
    @JvmField
    val job = MainScope().launch {
        val def = async {
            StickerRepository.fetchStickerList(0)
        }
        val addDef = async {
            withContext(Dispatchers.IO) {
                ArrayList<Any>().apply {
                    addAll(StickerManager.getInstance().getAddedList(AppContextHolder.getInstance().getContext()))
                }
            }
        }
        val addList = addDef.await()
        val list = def.await()
        StickerManager.getInstance().updateAddedList(addList)
        val result = ArrayList<Any>()
        result.add(0, addedGroup)
        result.addAll(addList)
        // keep only remote groups that are not already added locally
        val filterList = ArrayList<ResStickerItem>()
        for (i in list) {
            // Each added entry is cast to StickerGroup, so any other type would throw; for
            // example, added [a] and remote [a, b] give [marker, a, b].
            if (addList.none { item ->
                    (item as Sticker2.StickerGroup).key == i.key
                }) {
                filterList.add(i)
            }
        }
        result.addAll(filterList)
        this@StickerKbRepository.callback?.get()?.onResult(result)
    }

    interface Callback {
        fun onResult(list: MutableList<Any>)
    }
}
