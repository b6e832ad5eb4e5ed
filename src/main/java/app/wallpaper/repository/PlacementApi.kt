/*
 * Retrofit service whose one suspend GET fetches icon placements, sending sk and gaid as query
 * values.
 */
package app.wallpaper.repository

import com.bralerix.data.model.partner.GalveDexResult
import retrofit2.http.GET
import retrofit2.http.Query

interface PlacementApi {

    @GET("/api/v1/placement/get?type=icon")
    suspend fun fetchPlacementIcon(
        @Query("sk") sk: String,
        @Query("gaid") gaid: String
    ): GalveDexResult
}
