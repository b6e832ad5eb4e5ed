/*
 * Builds the sound list screen's data. loadInitial gathers bundled and theme sounds from
 * SoundManager and fetches a remote sound list. It then hands them to setLocalData when the remote
 * list is null or empty, and to setMargeData otherwise. Both turn the sounds into SoundItem rows,
 * pass them through addAdItems to interleave NativeAdItem placeholders, clear loading and publish
 * the result through items. The itemCount and adCount fields are kept across addAdItems calls, so
 * ad positions depend on how many items were counted before.
 */
package app.sound

import ads2.AdSlotViewModel
import ads2.BannerAdSlot
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.jalvovio.DatasetRemoteDataSource
import app.main.AdCountHelper
import app.sound2.SoundManager
import app.sticker.events.FeedNabEvent
import com.zalrara.kikaguide.moduleBussiness.sound.model.Sound
import com.bralerix.data.model.Item
import com.bralerix.data.model.NativeAdItem
import com.bralerix.sound.model.SoundItem
import kotlinx.coroutines.launch

class SoundListViewModel : AdSlotViewModel() {

    override fun currentHolder(): BannerAdSlot = FeedNabEvent

    /**
     * Running count of real items seen by addAdItems; it is never reset.
     */
    private var itemCount = 0
    private var adCount = 0
    private val mutableItems = MutableLiveData<List<Item>>()
    public val items: LiveData<List<Item>> = mutableItems

    private val mutableLoading = MutableLiveData<Boolean>()
    public val loading: LiveData<Boolean> = mutableLoading

    /**
     * Keeps the order returned by SoundManager, with theme sounds after the inner sounds.
     */
    private suspend fun setLocalData(soundPacksLocal: List<Sound>) {
        val mList: MutableList<Item> = ArrayList()

        for (i  in soundPacksLocal){
            mList.add(SoundItem(i))
        }
        mutableLoading.value = false
        mutableItems.value =  addAdItems(mList)
    }

    private suspend fun setMargeData(soundPacksLocal: List<Sound>, sound_list: ArrayList<Sound>?) {
        val allSoundList: MutableList<Item> = java.util.ArrayList()
        var soundOffDefaultSound = ArrayList<Sound>()

        for (i in soundPacksLocal) {
            // Exact, case-sensitive name match; these two entries are pulled to the top of the
            // merged list.
            if (i.name=="Sound Off" ||i.name=="Default") {
                soundOffDefaultSound.add(i)
            }
        }
        var otherSoundPacks: MutableList<Sound> = ArrayList()
        for (sound in soundPacksLocal) {
            if (sound!!.name == "Sound Off" || sound!!.name == "Default") {
            } else {
                otherSoundPacks.add(sound)
            }
        }

        // Add key sound items
        for (s in soundOffDefaultSound) {
            allSoundList.add(SoundItem(s))
        }
        // Add key sound items
        if (!sound_list.isNullOrEmpty()) {
            for (s in sound_list) {
                allSoundList.add(SoundItem(s))
            }
        }

        for (s in otherSoundPacks){
            allSoundList.add(SoundItem(s))
        }
        mutableLoading.value = false
        mutableItems.value = addAdItems(allSoundList)
    }

    // One ad after the second item, then one every 8 items while below the ad limit
    private suspend fun addAdItems(list: List<Item>): List<Item> {
        // An empty list is returned as is and leaves itemCount unchanged.
        if (list.isEmpty()) return list
        val mixItems = ArrayList<Item>()
        for (item in list) {
            mixItems.add(item)
            itemCount++
            if (itemCount == 2) {
                mixItems.add(NativeAdItem(null))
                adCount++
                continue
            }
            val idx = itemCount - 2
            if (adCount < AdCountHelper.getAdCount("sound") && idx > 0 && idx % 8 == 0) {
                mixItems.add(NativeAdItem(null))
                adCount++
            }
        }
        return mixItems
    }

    fun loadInitial(){
        // Once a non-empty list has been published, later calls do nothing; an empty result lets
        // the next call load again.
        if (!mutableItems.value.isNullOrEmpty()){
            return
        }

        mutableLoading.postValue(true)

        // viewModelScope runs on the main dispatcher, so the helpers can set LiveData values
        // directly.
        viewModelScope.launch {
            val soundPacksLocal = SoundManager.getInstance().getInnerSounds()
            val soundSelf = SoundManager.getInstance().getThemeSounds()
                if (soundSelf.isNotEmpty()) {
                    // Appends in place to the list returned by getInnerSounds.
                    soundPacksLocal.addAll(soundSelf)
                }
            val emojiResp = DatasetRemoteDataSource.fetchSound()
            val sound_list = emojiResp?.sound_list
            // A null response and an empty list both fall back to local data only.
            if (sound_list.isNullOrEmpty()) {
                setLocalData(soundPacksLocal)
            } else {
                setMargeData(soundPacksLocal, sound_list)
            }
        }
    }
}
