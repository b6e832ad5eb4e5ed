/*
 * Removes one wallpaper's entry from the JSON list of unlocked content kept in the storage file,
 * matching by key. It reads and parses the whole list, drops the first matching entry, and
 * rewrites the file only when an entry was removed.
 */
package app.selledor.local

import com.android.billingclient.api.l0_2
import com.google.gson.reflect.TypeToken
import com.bralerix.selledor.data.SelleDorContent
import com.bralerix.data.model.wallpaper.Wallpaper

/**
 * 删除已解锁的图片Lambda
 */
class DeleteWallContentLambda (
    private val wallpaper: Wallpaper,
) {

    fun invoke() {
        // Any exception from reading, parsing or writing is caught and ignored, and the call
        // simply returns.
        try {
            val contentFile = SelleDorStorage.getUnlockedFile()
            l0_2.c(contentFile)
            val json = contentFile.readText()
            val list = (SelleDorStorage.gson.fromJson<List<SelleDorContent>>(
                json, SelleDorContentListType().type
            ) ?: emptyList()).toMutableList()

            // Only the first entry with this key is removed. If there is no match, the file is not
            // written.
            val index = list.indexOfFirst { it.key == wallpaper.key }
            if (index >= 0) {
                list.removeAt(index)
                val updateJson = SelleDorStorage.gson.toJson(list)
                contentFile.writeText(updateJson)
            }
        } catch (e: Exception) {
        }
    }

    private class SelleDorContentListType : TypeToken<List<SelleDorContent>>()
}
