/*
 * Caches the AI chat role list and keeps a lifecycle-bound list of observers for role changes.
 * getAiChatRoleList fetches pages of 30 roles for "ai_chat" from AiRemoteDataSource and caches
 * only the first page. notifyObservers pushes one item to every registered RoleObserver until that
 * observer's owner is destroyed. getHistoryFile points to the chat history JSON in the app files
 * directory.
 */
package com.bralerix.ai.chat.data

import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ai.AiRemoteDataSource
import appcontext.AppContextHolder
import app.json.GsonHolder
import com.bralerix.ai.chat.data.model.AiAssistRoleDataItem
import com.bralerix.ai.chat.data.model.AiAssistRolesData
import java.io.File

object AiChatLocalRepository {

    internal val gson = GsonHolder.gson

    /**
     * cachedRoles and cacheTime are always written together, and only for a non-empty page 0.
     */
    private var cachedRoles: AiAssistRolesData? = null
    private var cacheTime: Long = 0

    //观察者列表
    private val observers = mutableListOf<RoleObserver>()
    fun interface RoleObserver {
        fun onItemChanged(dataItem: AiAssistRoleDataItem?)
    }

    /**
     * A repeated observer is ignored, so it never gets a second destroy hook.
     */
    fun addObserver(lifecycleOwner: LifecycleOwner, observer: RoleObserver) {
        if (!observers.contains(observer)) {
            observers.add(observer)
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    observers.remove(observer)
                }
            })
        }
    }

    fun notifyObservers(dataItem: AiAssistRoleDataItem?) {
        observers.forEach { it.onItemChanged(dataItem) }
    }

    suspend fun getAiChatRoleList(pageNum: Int): AiAssistRolesData? {
        val now = SystemClock.elapsedRealtime()
        // Only page 0 is served from the cache. For example, roles cached at 1,000 ms are still
        // returned at 3,601,000 ms, exactly one hour later.
        if (pageNum == 0 && cachedRoles != null && (now - cacheTime) <= 60 * 60 * 1000) {
            return cachedRoles
        }
        val result = AiRemoteDataSource.getAiChatRoleData("ai_chat",pageNum,30)
        // A null or empty first page is not cached, so the next call fetches it again.
        if (!result?.sections.isNullOrEmpty() && pageNum == 0) {
            cachedRoles = result
            cacheTime = now
        }
        return result
    }

    @JvmStatic
    fun getHistoryFile(): File {
        return File(AppContextHolder.get().context.filesDir, "ai_chat_history.json")
    }
}
