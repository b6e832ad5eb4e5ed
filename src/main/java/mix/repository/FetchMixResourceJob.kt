package mix.repository

import com.bralerix.mix.data.MixResourceData
import com.bralerix.mix.data.MixResourceWrapperItem
import com.bralerix.mix.data.MixResourceDataSet
import com.bralerix.mix.parser.MixResourceSealedType
import app.jalvovio.DatasetRemoteDataSource

/**
 * Fetches a single mix resource page from the API, deserializes the JSON response
 * into [MixResourceDataSet], and converts section items through [MixResourceSealedType].
 *
 * Sections whose type/layout combination does not match a known [MixResourceSealedType]
 * are silently skipped.
 *
 * @param key      resource identifier
 * @param offset   pagination offset
 * @param pageSize maximum items per page
 * @return a [MixResourceData] containing parsed sections; on parse failure or when there
 *         are no sections a fallback instance with `offset = -1` is returned
 */
suspend fun fetchMixResource(key: String, offset: Int, pageSize: Int): MixResourceData {
    val json = DatasetRemoteDataSource.getMixResource(key, offset, pageSize)
    var dataSet: MixResourceDataSet? = null
    // A parse exception is only logged, and dataSet stays null. That case then gets the same
    // fallback as an empty page.
    try {
        dataSet = MixResourceRepository.gson.fromJson(json, MixResourceDataSet::class.java)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // The fallback offset of -1 marks that no further page exists. Title and key are kept when
    // parsing succeeded but sections were empty.
    if (dataSet == null || dataSet.sections.isEmpty()) {
        return MixResourceData(
            -1,
            dataSet?.title ?: "",
            dataSet?.key ?: "",
            emptyList()
        )
    }

    var items: MutableList<MixResourceWrapperItem> = ArrayList()
    for (sectionItem in dataSet.sections) {
        // A section with an unknown type/layout pair adds nothing, so the result can be empty even
        // when sections were present.
        val sealedType = MixResourceSealedType.find(sectionItem.type, sectionItem.layout)
        if (sealedType == null) {
            continue
        }
        // One section may expand into several items. They are flattened into a single list in
        // section order.
        val itemList = sealedType.buildItems(sectionItem)
        items.addAll(itemList)
    }
    return MixResourceData(dataSet.offset, dataSet.title, dataSet.key, items)
}
