package recommend

import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment

/** Asks the recommend fragment to reload. */
internal class RecommendReloadAction(private val f: DownloadRecommendFragment) : () -> Unit {
    override fun invoke() {
        // Delegates straight to the fragment, so every call triggers a reload.
        f.reload()
    }
}
