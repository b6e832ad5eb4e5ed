/*
 * Wraps AiApiService calls for the AI features and turns any thrown exception into a printed stack
 * trace plus a null or empty result, so failures reach callers as missing data rather than errors.
 * Two lazily built Retrofit clients share the same signing and host interceptors, converter and
 * call adapter, and differ only in base URL. The wallpaper client, reached through getV3Api,
 * serves the image-generation calls. The themes client serves the chat and role calls.
 */
package app.ai

import com.github.aurae.retrofit2.LoganSquareConverterFactory
import com.bralerix.ai.chat.data.model.AiAssistRoleGenerationData
import com.bralerix.ai.chat.data.model.AiAssistRolesData
import com.bralerix.ai.chat.data.model.OpenAiChatGenerationRequestData
import com.bralerix.data.ai.data.AiFeatureDataItem
import com.bralerix.data.ai.data.AiGenerateResponseData
import com.bralerix.data.ai.data.AiRequestData
import com.bralerix.data.model.ResultData
import com.bralerix.request.ServerHosts
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import signing.DeviceInfo
import signing.SignInterceptor
import signing.applyDevFlag
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

internal object AiRemoteDataSource {

    /**
     * This always passes is_debug as true. It returns null both when the call throws and when the
     * response carries no data.
     */
    suspend fun getAIGenerateItem(promptId: String): AiGenerateResponseData? {
        return try {
            val response = getV3Api().getGenerateImage(promptId, true)
            response?.data
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * This goes through the themes client, not getV3Api. Null means the call failed or returned no
     * data.
     */
    suspend fun getAiChatGeneration(data: OpenAiChatGenerationRequestData): AiAssistRoleGenerationData? =
        try {
            val response = themesApi.chat(data)
            response.data
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    suspend fun getAiChatRoleData(
        dataSet: String,
        offset: Int,
        fetchSize: Int,
    ): AiAssistRolesData? =
        try {
            val response = themesApi.getAiAssistRolesPage(dataSet, offset, fetchSize)
            response.data
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    /**
     * A null data field and a failed call both become an empty list, so callers cannot tell them
     * apart.
     */
    suspend fun getAiFeatureList(): List<AiFeatureDataItem> {
        return try {
            getV3Api().listWorkflowStyle().data ?: emptyList()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    /**
     * When file is null, the photo part is still sent, with no filename and an empty body, because
     * generateImage always declares that part.
     */
    suspend fun postAiRequest(data: AiRequestData, file: java.io.File?): ResultData<String>? {
        return try {
            val photo = MultipartBody.Part.createFormData(
                "photo",
                file?.name,
                file?.asRequestBody()
                    ?: "".toRequestBody()
            )
            // Every text part below is tagged with this media type.
            val mediaType = "multipart/form-data".toMediaTypeOrNull()
            val body = mutableMapOf<String, RequestBody>(
                "type" to data.type.toString().toRequestBody(mediaType),
                "positive" to data.positive.toRequestBody(mediaType),
                "style" to data.style.toRequestBody(mediaType),
            )
            // promptId is optional, so its part is added only when the request carries one.
            data.promptId?.also { body["promptId"] = it.toRequestBody(mediaType) }
            getV3Api().generateImage(body, photo)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * This returns the wallpaper client, which is built on the first call.
     */
    fun getV3Api(): AiApiService {
        return wallpaperApi
    }

    /**
     * The client is built once, on first access. SignInterceptor runs before ServerHosts because
     * OkHttp application interceptors run in the order they are added.
     */
    private val wallpaperApi: AiApiService by lazy {
        val builder = Retrofit.Builder()
        val okHttpClientBuilder = OkHttpClient.Builder()
        okHttpClientBuilder.addInterceptor(SignInterceptor(DeviceInfo.getUserAgent()))
        okHttpClientBuilder.addInterceptor(ServerHosts)
        okHttpClientBuilder.applyDevFlag()
        val okHttpClient = okHttpClientBuilder.build()
        builder.client(okHttpClient)
        builder.addConverterFactory(LoganSquareConverterFactory.create())
        builder.addCallAdapterFactory(CoroutineCallAdapterFactory())

        builder.baseUrl("https://wallpaper-backend.example")
        val retrofit = builder.build()
        retrofit.create(AiApiService::class.java)
    }

    /**
     * The setup is identical to wallpaperApi except for the base URL, so any interceptor,
     * converter or adapter change must be made in both places.
     */
    private val themesApi: AiApiService by lazy {
        val builder = Retrofit.Builder()
        val okHttpClientBuilder = OkHttpClient.Builder()
        okHttpClientBuilder.addInterceptor(SignInterceptor(DeviceInfo.getUserAgent()))
        okHttpClientBuilder.addInterceptor(ServerHosts)
        okHttpClientBuilder.applyDevFlag()
        val okHttpClient = okHttpClientBuilder.build()
        builder.client(okHttpClient)
        builder.addConverterFactory(LoganSquareConverterFactory.create())
        builder.addCallAdapterFactory(CoroutineCallAdapterFactory())

        builder.baseUrl("https://api-backend.example")
        val retrofit = builder.build()
        retrofit.create(AiApiService::class.java)
    }
}
