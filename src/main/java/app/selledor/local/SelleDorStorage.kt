/*
 * Acts as the single entry point for the unlocked wallpaper store, handing each operation to its
 * own lambda class. All of these classes share one JSON file from getUnlockedFile and one gson
 * instance. Saves and unlocks are suspend calls that switch to the IO dispatcher, while reads and
 * deletes run on the caller's thread.
 */
package app.selledor.local

import androidx.lifecycle.MutableLiveData
import appcontext.AppContextHolder
import app.json.GsonHolder
import com.google.gson.Gson
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.selledor.data.SelleDorChildItem
import com.bralerix.selledor.data.SelleDorContent
import java.io.File

/**
 * 自动壁纸本地存储，保存已解锁的自动壁纸内容。
 */
object SelleDorStorage {

    val gson: Gson = GsonHolder.gson

    // 已解锁内容写入文件后置为 true
    val unlockedState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    fun getUnlockedList(): List<SelleDorContent> = GetUnlockedListLambda().invoke()

    fun deleteWallContent(wallpaper: Wallpaper) = DeleteWallContentLambda(wallpaper).invoke()

    suspend fun saveWall(content: SelleDorContent) = SaveWallLambda(content).invoke()

    suspend fun unlockWall(wallpaper: Wallpaper, item: SelleDorChildItem) = UnlockWallLambda(wallpaper, item).invoke()

    /**
     * Builds a new File each call for the same fixed name in the app's private files directory.
     */
    fun getUnlockedFile(): File {
        return File(AppContextHolder.getInstance().getContext().filesDir, "unlocked_auto_wallpaper_contents")
    }
}
