/*
 * Reads the unlocked content file and parses its JSON into a list of SelleDorContent.
 */
package app.selledor.local

import com.android.billingclient.api.l0_2
import com.google.gson.reflect.TypeToken
import com.bralerix.selledor.data.SelleDorContent

/**
 * 获取已经解锁的图片列表
 */
class GetUnlockedListLambda {

    fun invoke(): List<SelleDorContent> {
        return try {
            val contentFile = SelleDorStorage.getUnlockedFile()
            l0_2.c(contentFile)
            val json = contentFile.readText()
            // Gson yields null for empty input, which becomes an empty list. A read or parse
            // exception also returns an empty list.
            SelleDorStorage.gson.fromJson<List<SelleDorContent>>(
                json, UnlockedListType().type
            ) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    private class UnlockedListType : TypeToken<List<SelleDorContent>>()
}
