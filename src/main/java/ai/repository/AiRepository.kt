/*
 * Fetches AI chat replies, role pages and picture-style features from the remote source. It keeps
 * the first role page in memory for one hour. getSolreRaRolePageData writes cachedRoles and
 * lastRolesFetchTime, and isCacheValid reads both to decide whether a first-page request can skip
 * the network.
 */
package ai.repository

import app.ai.AiRemoteDataSource
import com.bralerix.ai.chat.data.model.AiAssistRolesData
import com.bralerix.ai.chat.data.model.OpenAiChatGenerationRequestData
import com.bralerix.data.ai.data.AiPicToPicFeatureItem
import kotlin.math.abs

object AiRepository {
    private var cachedRoles: AiAssistRolesData? = null
    private var lastRolesFetchTime: Long = 0
    private const val CACHE_DURATION = 3600 * 1000L // 1小时
    suspend fun getAiChatGeneration(
        data: OpenAiChatGenerationRequestData,
    ): String {
        val responseData = AiRemoteDataSource.getAiChatGeneration(data)
        // A null response, message or content all yield an empty string rather than null.
        return responseData?.message?.content ?: ""
    }

    suspend fun getSolreRaRolePageData(start: Int, count: Int): AiAssistRolesData? {
        if (start == 0 && isCacheValid()) {
            // 首页命中缓存
            cachedRoles?.sections?.firstOrNull()?.items?.forEach { it.isLoading = false }
            return cachedRoles
        }

        val data = AiRemoteDataSource.getAiChatRoleData("rizz_master_reply", start, count)

        // 只在首页且非空时缓存
        if (start == 0 && !data?.sections?.firstOrNull()?.items.isNullOrEmpty()) {
            lastRolesFetchTime = System.currentTimeMillis()
            cachedRoles = data
        }

        return data
    }

    fun isCacheValid(): Boolean {
        val now = System.currentTimeMillis()
        // Using abs means a fetch time ahead of now also counts. For example, a fetch at 1,000,000
        // ms checked at 4,600,000 ms differs by exactly 3,600,000 and is still valid.
        return abs(now - lastRolesFetchTime) <= CACHE_DURATION && cachedRoles != null
    }


    suspend fun getDiyBgAiFeatureList(): MutableList<AiPicToPicFeatureItem> {
        val list = mutableListOf<AiPicToPicFeatureItem>()
        val features = AiRemoteDataSource.getAiFeatureList()
        for (it in features) {
            // Only type "2" features become items. A group of "1" or "2" maps to that number and
            // anything else to -1. Any non-zero isFaceRecognition becomes true.
            if (it.type == "2") {
                val item = AiPicToPicFeatureItem(
                    it.style ?: "",
                    it.stylePreview ?: "",
                    it.style ?: "",
                    it.styleDescription ?: "",
                    when (it.group) {
                        "1" -> 1
                        "2" -> 2
                        else -> -1
                    },
                    it.isFaceRecognition != 0
                )
                if (item.isSupportFeature) {
                    list.add(item)
                }
            }
        }
        return list
    }
}
