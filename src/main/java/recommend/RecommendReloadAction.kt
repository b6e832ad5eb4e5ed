package recommend

import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment

/** Opens the text-art page of the recommend fragment (the text-art row's "more"). */
internal class RecommendReloadAction(private val fragment: DownloadRecommendFragment) : () -> Unit {
    override fun invoke() {
        fragment.openTextArtPage()
    }
}
