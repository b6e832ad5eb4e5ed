/*
 * Keeps one shared Gson whose MixResourceDataSet adapter is MixResourceDeserializer, and uses it
 * to load a resource's first page and return only its sections.
 */
package mix.repository

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.bralerix.mix.data.MixResourceDataSet
import com.bralerix.mix.data.MixResourceSectionItem
import com.bralerix.mix.parser.MixResourceDeserializer
import app.jalvovio.DatasetRemoteDataSource

/**
 * Repository for fetching mix resource data.
 * Uses Gson with custom [MixResourceDeserializer] for flexible parsing.
 */
object MixResourceRepository {

    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(MixResourceDataSet::class.java, MixResourceDeserializer())
        .create()

    suspend fun fetchSections(key: String, pageSize: Int): List<MixResourceSectionItem>? {
        // The offset is fixed at 0, so only the first page, up to pageSize items, is read.
        val json = DatasetRemoteDataSource.getMixResource(key, 0, pageSize)
        return try {
            gson.fromJson(json, MixResourceDataSet::class.java)?.sections
        } catch (e: Exception) {
            // A parse error is printed and turned into null.
            e.printStackTrace()
            null
        }
    }
}
