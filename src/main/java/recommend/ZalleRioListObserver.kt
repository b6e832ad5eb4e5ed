/*
 * An observer that replaces the contents of the fragment's zalleRio adapter with each emitted
 * list, and does nothing while that adapter is null.
 */
package recommend

import com.bralerix.data.model.Item
import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment

class ZalleRioListObserver(
    private val fragment: DownloadRecommendFragment
) : (List<Item>) -> Unit {
    override fun invoke(it: List<Item>) {
        fragment.zalleRioAdapter?.setItems(it)
    }
}
