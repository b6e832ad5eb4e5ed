/*
 * Retrofit service with one suspend GET to sounds/tapSounds.
 */
package app.wallpaper.repository

import com.bralerix.sound.model.SoundResult
import retrofit2.http.GET

interface SoundApi {
    @GET("sounds/tapSounds")
    suspend fun fetchTapSounds(): SoundResult
}
