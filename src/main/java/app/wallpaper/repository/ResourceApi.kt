/*
 * Retrofit service declaring the content endpoints: paged and single-item lookups for stickers,
 * themes, wallpapers, DIY items, packs, zalleRio and britenix data, plus a feedback POST. Every
 * method except fetchTopStickers suspends and returns the parsed body directly. Some methods carry
 * a fixed User-Key header, and some fix offset and fetch_size in the URL. Most send the page size
 * as fetch_size, but the theme, new-wallpaper and britenix category endpoints send pageSize.
 */
package app.wallpaper.repository

import com.quaberia.diy.theme.res.model.DiyResourceApiData
import com.bralerix.zallerio.model.ZalleRioData
import com.bralerix.data.model.ResStickerData
import com.bralerix.data.model.ResultData
import com.bralerix.data.model.dataset.PageDataset
import com.bralerix.data.model.dataset.ResourceThemeData
import com.bralerix.data.model.dataset.ResourceWallpaperData
import com.bralerix.data.model.pack.RalveTraData
import com.bralerix.ui.britenix.data.BritenixResData
import com.bralerix.ui.britenix.data.BritenixSectionData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ResourceApi {

    /**
     * This is the only method that returns a Call, which the caller must execute or enqueue. Its
     * path has no leading slash, so Retrofit resolves it against the base URL's path rather than
     * the host root.
     */
    @Headers("User-Key: 111")
    @GET("v1/api/sticker/page/keyboard_top_sticker")
    fun fetchTopStickers(
        @Query("offset") offset: Int,
        @Query("fetch_size") fetchSize: Int
    ): Call<ResultData<ResStickerData>>

    /**
     * Always asks for the first 100 entries; offset and size are fixed in the URL, not parameters.
     */
    @GET("/v1/api/theme/page/{dataSet}?offset=0&fetch_size=100")
    suspend fun fetchThemePage(
        @Path("dataSet") dataSet: String
    ): ResultData<PageDataset>

    /**
     * Returns a raw Gson JsonObject, so the caller parses the title data itself.
     */
    @Headers("User-Key: 111")
    @GET("/v1/api/page/title/{dataSet}")
    suspend fun fetchPageTitles(
        @Path("dataSet") dataSet: String,
        @Query("offset") offset: Int,
        @Query("fetch_size") fetchSize: Int
    ): ResultData<com.google.gson.JsonObject>

    /**
     * The Kotlin parameter is named dataSet but fills {sectionKey}, and the size goes out as
     * pageSize.
     */
    @GET("/v1/api/theme/category/{sectionKey}/resources")
    suspend fun fetchThemeCategory(
        @Path("sectionKey") dataSet: String,
        @Query("offset") offset: Int,
        @Query("pageSize") fetchSize: Int
    ): ResultData<PageDataset>

    @GET("/v1/api/wallpaper/page/{dataSet}")
    suspend fun fetchWallpapers(
        @Path("dataSet") dataSet: String,
        @Query("offset") offset: Int,
        @Query("fetch_size") fetchSize: Int
    ): ResultData<PageDataset>

    /**
     * Same result type as fetchWallpaperDetail, but the key comes before the resource segment in
     * the path.
     */
    @GET("/v1/api/wallpaper/{resKey}/resource")
    suspend fun fetchWallpaperResource(
        @Path("resKey") resKey: String
    ): ResultData<ResourceWallpaperData>

    /**
     * Generic first-page lookup: for example, dataType "sticker" with dataSet "x" requests
     * /v1/api/sticker/page/x?offset=0&fetch_size=100.
     */
    @Headers("User-Key: 111")
    @GET("/v1/api/{dataType}/page/{dataSet}?offset=0&fetch_size=100")
    suspend fun fetchDataPage(
        @Path("dataType") dataType: String, @Path("dataSet") dataSet: String
    ): ResultData<PageDataset>

    @Headers("User-Key: 111")
    @GET("/v1/api/diy/page/{dataSet}")
    suspend fun fetchDiyPage(
        @Path("dataSet") dataSet: String,
        @Query("offset") offset: Int,
        @Query("fetch_size") fetchSize: Int
    ): ResultData<DiyResourceApiData>

    @GET("/v1/api/sticker/category/{resKey}/resources")
    suspend fun fetchStickerCategory(
        @Path("resKey") resKey: String, @Query("offset") offset: Int, @Query(
            "fetch_size"
        ) fetchSize: Int
    ): ResultData<ResStickerData>

    /**
     * Same shape as fetchStickerCategory, but it sends the User-Key header and returns DIY data.
     */
    @Headers("User-Key: 111")
    @GET("/v1/api/diy/category/{resKey}/resources")
    suspend fun fetchDiyCategory(
        @Path("resKey") resKey: String, @Query("offset") offset: Int, @Query(
            "fetch_size"
        ) fetchSize: Int
    ): ResultData<DiyResourceApiData>

    @GET("/v1/api/theme/resource/{resKey}")
    suspend fun fetchThemeResource(
        @Path("resKey") resKey: String
    ): ResultData<ResourceThemeData>

    @GET("/v1/api/theme/page/{dataSet}")
    suspend fun fetchThemeList(
        @Path("dataSet") dataSet: String, @Query("offset") offset: Int, @Query(
            "fetch_size"
        ) fetchSize: Int
    ): ResultData<PageDataset>

    @GET("/v1/api/wallpaper/resource/{resKey}")
    suspend fun fetchWallpaperDetail(
        @Path("resKey") resKey: String
    ): ResultData<ResourceWallpaperData>

    /**
     * A fixed first page of 100, like fetchThemePage, with the query values written in the other
     * order.
     */
    @GET("/v1/api/sticker/page/{dataSet}?fetch_size=100&offset=0")
    suspend fun fetchStickerPage(
        @Path("dataSet") dataSet: String
    ): ResultData<ResStickerData>

    @GET("/v1/api/pack/category/{categoryKey}/resources")
    suspend fun fetchPackCategory(
        @Path("categoryKey") categoryKey: String,
        @Query("offset") offset: Int,
        @Query("fetch_size") fetchSize: Int
    ): ResultData<RalveTraData>

    @Headers("User-Key: 111")
    @GET("/v1/api/zalleRio/category/{categoryKey}/resources")
    suspend fun fetchZalleRioCategory(
        @Path("categoryKey") categoryKey: String,
        @Query("offset") offset: Int,
        @Query("fetch_size") fetchSize: Int
    ): ResultData<ZalleRioData>

    /**
     * Paged like fetchWallpapers, but under the page/new path.
     */
    @GET("/v1/api/wallpaper/page/new/{dataSet}")
    suspend fun fetchNewWallpapers(
        @Path("dataSet") dataSet: String, @Query("offset") offset: Int, @Query(
            "fetch_size"
        ) fetchSize: Int
    ): ResultData<PageDataset>

    /**
     * is_debug=true is part of the URL, so every call sends it; the JsonObject body is posted as
     * given.
     */
    @Headers("User-Key: 111")
    @POST("/v1/api/feedback/saveRecord?is_debug=true")
    suspend fun saveFeedbackRecord(@Body body: com.google.gson.JsonObject): ResultData<Unit?>

    /**
     * Unlike fetchWallpapers, this sends the size as pageSize.
     */
    @GET("/v1/api/wallpaper/category/new/{sectionKey}/resources")
    suspend fun fetchNewWallpaperCategory(
        @retrofit2.http.Path("sectionKey") sectionKey: String,
        @retrofit2.http.Query("offset") offset: Int,
        @retrofit2.http.Query("pageSize") size: Int
    ): ResultData<PageDataset>

    /**
     * The data type is nullable, so callers must handle a null payload.
     */
    @GET("/v1/api/britenix/resource/{resKey}")
    @Headers("User-Key: 111")
    suspend fun fetchBritenixResource(@retrofit2.http.Path("resKey") resKey: String): ResultData<BritenixResData?>

    /**
     * Paged with pageSize rather than fetch_size, like the other category endpoints that read a
     * section key.
     */
    @GET("/v1/api/britenix/category/{sectionKey}/resources")
    @Headers("User-Key: 111")
    suspend fun fetchBritenixCategory(
        @retrofit2.http.Path("sectionKey") sectionKey: String,
        @retrofit2.http.Query("offset") offset: Int,
        @retrofit2.http.Query("pageSize") pageSize: Int
    ): ResultData<BritenixSectionData>

}
