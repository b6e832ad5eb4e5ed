package com.bralerix.request

import com.bralerix.data.model.ResultData
import com.bralerix.model.Sticker2
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import signing.DeviceInfo
import signing.SignInterceptor
import signing.applyDevFlag
import java.util.concurrent.TimeUnit

/**
 * Holds the content server's base URL and the one signed HTTP client the app's requests share
 * (the catalog of app.jalvovio.DatasetRemoteDataSource, the app config, the feature list).
 */
class RequestManager private constructor() {

    private val signedClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(SignInterceptor(DeviceInfo.getUserAgent()))
            .addInterceptor(ServerHosts)
            .applyDevFlag()
            .build()
    }

    /** Retrofit over [BASE_URL] and the signed client, with Gson bodies. */
    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(signedClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private val stickerApi: ApiService by lazy { retrofit.create(ApiService::class.java) }

    fun getClient(): OkHttpClient = signedClient

    fun getHttpClient(): OkHttpClient = signedClient

    fun getApiService(): ApiService = stickerApi

    /** The keyboard sticker panel's requests. */
    interface ApiService {
        @GET("v1/stickers/{key}/list")
        fun getStickers(@Path("key") key: String, @Query("lang") language: String): Call<ResultData<Sticker2.Stickers>>
    }

    /**
     * A callback that hands a successful body to [onSuccess] and any failure, an HTTP error
     * status or an empty body included, to [onError].
     */
    abstract class RequestCallback<T> : Callback<T> {
        open fun onSuccess(result: T) {}

        abstract fun onError(t: Throwable)

        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            if (response.isSuccessful && body != null) onSuccess(body) else onError(HttpException(response))
        }

        override fun onFailure(call: Call<T>, t: Throwable) = onError(t)
    }

    companion object {
        /** The content catalog's base; ServerHosts points it elsewhere when set. */
        const val BASE_URL = "https://api.keyboard.example/"

        private val shared by lazy { RequestManager() }

        @JvmStatic
        fun getInstance(): RequestManager = shared
    }
}
