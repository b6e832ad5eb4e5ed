/*
 * Marks one image of a wallpaper as unlocked by rebuilding that wallpaper's stored entry. It takes
 * the entry with the wallpaper's key out of the list, or creates a new one. It then rebuilds the
 * children in image-list order, puts the entry first, rewrites the file and posts true to
 * unlockedState.
 */
package app.selledor.local

import com.android.billingclient.api.l0_2
import com.google.gson.reflect.TypeToken
import com.bralerix.selledor.data.SelleDorChildItem
import com.bralerix.selledor.data.SelleDorContent
import com.bralerix.data.model.wallpaper.Wallpaper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 解锁壁纸中的一张图片Lambda
 */
class UnlockWallLambda(
    private val wallpaper: Wallpaper,
    private val item: SelleDorChildItem,
) {

    suspend fun invoke() {
        withContext(Dispatchers.IO) {
            try {
                val contentFile = SelleDorStorage.getUnlockedFile()
                l0_2.c(contentFile)
                val json = contentFile.readText()
                val list = (SelleDorStorage.gson.fromJson<List<SelleDorContent>>(
                    json, UnlockWallListType().type
                ) ?: emptyList()).toMutableList()
                val index = list.indexOfFirst { it.key == wallpaper.key }

                val childList = mutableListOf<SelleDorChildItem>()
                // A null image list is treated as empty, which leaves the entry with no children.
                val imageList = wallpaper.content.imageList ?: mutableListOf()
                val content = if (index >= 0) {
                    val localContent = list[index]
                    list.removeAt(index)
                    localContent
                } else {
                    SelleDorContent(wallpaper.key, wallpaper.title, wallpaper.thumbUrl, childList)
                }
                // Each image URL becomes a child. The given item is used for its own URL, a stored
                // child with a matching URL is kept, and any other URL gets a new child with the
                // wallpaper's lock value. Example: images [u1, u2, u3], stored u1, item u2 gives
                // [stored u1, item u2, new u3].
                imageList.forEach {
                    if (it == item.url) {
                        childList.add(item)
                    } else {
                        val childIndex = content.list.indexOfFirst { child -> child.url == it }
                        if (childIndex >= 0) {
                            childList.add(content.list[childIndex])
                        } else {
                            // 自动添加到解锁列表
                            childList.add(
                                SelleDorChildItem(
                                    it,
                                    wallpaper.lock
                                )
                            )
                        }
                    }
                }
                // Stored children whose URL is no longer in the image list are dropped here.
                content.list = childList
                list.add(0, content)
                val updateJson = SelleDorStorage.gson.toJson(list)
                contentFile.writeText(updateJson)
                SelleDorStorage.unlockedState.postValue(true)
            } catch (e: Exception) {
            }
        }
    }

    private class UnlockWallListType : TypeToken<List<SelleDorContent>>()
}
