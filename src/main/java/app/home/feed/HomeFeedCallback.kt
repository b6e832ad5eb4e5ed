package app.home.feed

import androidx.lifecycle.LifecycleOwner
import com.bralerix.data.model.ThemePageItem
import com.bralerix.ui.main.home2.data.HomeBannerItem

/** What the home feed's top row asks of its page: its lifecycle (for the banner) and the actions of its cards. */
interface HomeFeedCallback {
    val lifecycleOwner: LifecycleOwner

    fun onBannerClick(item: HomeBannerItem)

    fun onThemeClick(item: ThemePageItem)

    fun onSetupKeyboard()

    fun onCreateTheme(testGroup: Boolean)
}
