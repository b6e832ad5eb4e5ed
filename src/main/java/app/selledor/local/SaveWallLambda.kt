/*
 * Saves one content entry at the front of the unlocked list on the IO dispatcher. Any earlier
 * entry with the same key is replaced, then the file is rewritten and true is posted to
 * unlockedState.
 */
package app.selledor.local

import com.android.billingclient.api.l0_2
import com.google.gson.reflect.TypeToken
import com.bralerix.selledor.data.SelleDorContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 保存自动壁纸内容Lambda，放到列表最前面
 */
class SaveWallLambda(
    private val content: SelleDorContent,
) {

    suspend fun invoke() {
        withContext(Dispatchers.IO) {
            try {
                val contentFile = SelleDorStorage.getUnlockedFile()
                l0_2.c(contentFile)
                val json = contentFile.readText()
                val list = (SelleDorStorage.gson.fromJson<List<SelleDorContent>>(
                    json, SaveWallListType().type
                ) ?: emptyList()).toMutableList()

                // Removing the old entry before inserting moves it to the front instead of
                // duplicating it. For example, with keys [a, b], saving b gives [b, a].
                val index = list.indexOfFirst { it.key == content.key }
                if (index >= 0) {
                    list.removeAt(index)
                }
                list.add(0, content)

                val updateJson = SelleDorStorage.gson.toJson(list)
                contentFile.writeText(updateJson)
                // postValue is used because this runs on an IO thread, not the main thread. Any
                // exception skips this and leaves the flag unset.
                SelleDorStorage.unlockedState.postValue(true)
            } catch (e: Exception) {
            }
        }
    }

    private class SaveWallListType : TypeToken<List<SelleDorContent>>()
}
