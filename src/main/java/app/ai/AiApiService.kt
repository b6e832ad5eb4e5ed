/*
 * Declares the Retrofit suspend endpoints for AI assistant chat and role paging, and for an
 * image-generation flow that submits a job, lists styles and fetches the result by prompt id.
 * Every response comes wrapped in ResultData.
 */
package app.ai

import com.bralerix.ai.chat.data.model.AiAssistRoleGenerationData
import com.bralerix.ai.chat.data.model.AiAssistRolesData
import com.bralerix.ai.chat.data.model.OpenAiChatGenerationRequestData
import com.bralerix.data.ai.data.AiFeatureDataItem
import com.bralerix.data.ai.data.AiGenerateResponseData
import com.bralerix.data.model.ResultData
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

internal interface AiApiService {

    /**
     * dataSet fills the path segment, while offset and fetch_size page the results as query
     * parameters.
     */
    @GET("/v3/api/aiAssistant/page/{dataSet}")
    suspend fun getAiAssistRolesPage(
        @Path("dataSet") dataSet: String,
        @Query("offset") offset: Int,
        @Query("fetch_size") fetchSize: Int
    ): ResultData<AiAssistRolesData>

    /**
     * Each map entry becomes a named text part, sent alongside the single photo part.
     */
    @Multipart
    @POST("/v3/api/comfyAi/generateImage")
    suspend fun generateImage(
        @PartMap optionData: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part photo: MultipartBody.Part
    ): ResultData<String>

    @POST("/v3/api/comfyAi/listWorkflowStyle")
    suspend fun listWorkflowStyle(): ResultData<List<AiFeatureDataItem>>
    /**
     * promptId names a job submitted through generateImage, and is_debug is passed straight
     * through as a query flag.
     */
    @GET("/v3/api/comfyAi/getGenerateImage")
    suspend fun getGenerateImage(@Query("promptId") promptId: String, @Query("is_debug") is_debug: Boolean): ResultData<AiGenerateResponseData>

    @POST("/v3/api/aiAssistant/chat")
    suspend fun chat(
        @Body data: OpenAiChatGenerationRequestData,
    ): ResultData<AiAssistRoleGenerationData>
}
