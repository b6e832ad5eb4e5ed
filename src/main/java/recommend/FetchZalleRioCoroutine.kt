/*
 * Loads up to 30 cool font items for a keyword, removes those the generator already has added, and
 * publishes the first 10 through withMoreItem to the ZalleRio LiveData.
 */
package recommend

import app.jalvovio.DatasetRemoteDataSource
import generator.CoolFontGenerator
import com.bralerix.zallerio.model.ZalleRioData
import com.bralerix.zallerio.model.toZalleRioResourceItemList

/** Fetches cool font items for a keyword and publishes those not already added. */
internal class FetchZalleRioCoroutine(
    private val keyword: String?,
    private val viewModel: RecommendViewModel
) {
    suspend fun fetch() {
        val data: ZalleRioData? =
            if (keyword == null) null else DatasetRemoteDataSource.getZalleRioData(keyword, 0, 30)
        // A null keyword or a null response returns without publishing.
        val responaseItemList = data?.toZalleRioResourceItemList()?.toMutableList() ?: return

        if (!responaseItemList.isEmpty()) {
            // For example, 30 fetched with 5 already added leaves 25, of which 10 are shown.
            val set = CoolFontGenerator.getInstance().getAddedResources()
            //过滤掉已安装的应用字体
            responaseItemList.removeAll { set.contains(it.resource) }
            viewModel.zalleRioItemsLiveData.value = viewModel.withMoreItem(responaseItemList.take(10))
        }
    }
}
