/*
 * Holds screen state for picking an AI style. fetchStyleList loads styles from DiyAiHelper into
 * LiveData alongside loading and empty flags, while item, uri and dismissed track the chosen
 * picture. confirmImage publishes imageUrl as a uri, copies selectedItem into item and refetches.
 * apply marks dismissal, signals unlockResult and closes the activity.
 */
package app.zalrito

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.diy.ai.DiyAiHelper
import com.quaberia.diy.theme.ai.data.DiyBgAiItem
import com.bralerix.data.ai.data.AiPicToPicFeatureItem
import kotlinx.coroutines.launch

class AiChooseStyleViewModel : ViewModel() {

    private val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingData

    private val emptyData = MutableLiveData<Boolean>()
    val empty: LiveData<Boolean> = emptyData

    private val styleListData = MutableLiveData<List<AiPicToPicFeatureItem>>()
    val styleList: LiveData<List<AiPicToPicFeatureItem>> = styleListData

    private val itemData = MutableLiveData<DiyBgAiItem>()
    val item: MutableLiveData<DiyBgAiItem> = itemData

    private val uriData = MutableLiveData<Uri>()
    val uri: LiveData<Uri> = uriData

    var selectedItem: DiyBgAiItem? = null
    var imageUrl = ""


    fun fetchStyleList() {
        // Repeat calls are dropped while a fetch is running. loading is set before the launch, so
        // a second call made right away is ignored.
        if (loadingData.value == true) {
            return
        }
        emptyData.value = false
        loadingData.value = true
        viewModelScope.launch {
            val result = DiyAiHelper.instance.getZalriToItems()
            loadingData.value = false
            // On a null or empty result, styleList keeps its old value and only empty becomes
            // true.
            if (result.isNullOrEmpty()) {
                emptyData.value = true
            } else {
                styleListData.value = result
            }
        }
    }

    fun saveItem() {
        itemData.value?.let {
            DiyAiHelper.instance.postAiRequest(it)
        }
    }

    /** Whether the unlock sheet was closed with its picture applied. */
    var dismissed = false
        private set

    fun markDismiss() {
        dismissed = true
    }

    /** The generated picture can be applied once its generation has finished (status 2). */
    fun canApply(): Boolean = itemData.value?.status == 2

    /** Applies the generated background: the creator takes it and the AI screen closes. */
    fun apply(activity: Activity) {
        markDismiss()
        DiyAiHelper.unlockResult.value = true
        activity.finish()
    }

    fun markItemDone() {
        // The same object is reassigned to item so that its observers see the changed status.
        val item = itemData.value ?: return
        item.status = 1
        itemData.value = item
    }

    fun confirmImage() {
        val newUri = Uri.parse(imageUrl)
        uriData.value = newUri
        // item is replaced only when selectedItem is non-null; otherwise it keeps its previous
        // value.
        selectedItem?.let { itemData.value = it }
        fetchStyleList()
    }

}
