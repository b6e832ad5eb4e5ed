package app.listener2

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.wallpaper.guide.WallpaperActionListener
import com.bralerix.ui.settings.AppSettingsActivity
import wallpaper.WallpaperHomeFragment
import com.bralerix.ai.chat.activity.AiChatListActivity
import com.bralerix.zallerio.ZalleRioDetailActivity
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.main.MainActivity
import detail.DetailScreen
import theme.ui.TorraZoCallback
import app.config.DetailExitItem
import keyboard.newtheme.NewThemeModule
import app.track.TrackReporter

/**
 * Which branch runs depends on kind, and target must match that branch's cast. Any kind other than
 * 0 to 3, 6, 7, 9 and 10 is handled as a DetailScreen.
 */
class NavClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
  override fun onClick(v: View?) {
    when (kind) {
      0 -> {
        val callback: DiyPreviewFragment = target as DiyPreviewFragment
        (callback.activity as? TorraZoCallback)?.onReset()
      }
      1 -> {
        val activity: ZalleRioDetailActivity = target as ZalleRioDetailActivity
        DetailExitItem.hasCachedAd(activity)
        activity.finish()
      }
      2 -> {
        val activity: NewThemeModule = target as NewThemeModule
        activity.openDetail()
      }
      3 -> {
        val activity: MainActivity = target as MainActivity
        // This builds the source page name. Tabs 2 and 3 fall back to the bare page name when
        // their binding is missing or has no tabs. Otherwise they append the current tab name,
        // which becomes empty when it is null. An unknown tab uses the first tab's name.
        val type: String? = when (activity.currentTab) {
          0 -> {
            activity.homeFragment.getPageName()
          }
          1 -> {
            activity.wallpaperFragment.getPageName()
          }
          2 -> {
            val binding = activity.stickerFragment.binding
            if (binding == null || binding.tabLayout.getTabCount() <= 0) {
              "customize_page"
            } else {
              val tabName: String? = activity.stickerFragment.currentTabName()
              "customize_page_" + (tabName ?: "")
            }
          }
          3 -> {
            val binding = activity.mineFragment.binding
            if (binding == null || binding.tabLayout.getTabCount() <= 0) {
              "mine_page"
            } else {
              val tabName: String? = activity.mineFragment.getCurrentTabName()
              "mine_page_" + (tabName ?: "")
            }
          }
          else -> {
            activity.homeFragment.getPageName()
          }
        }

        activity.startActivity(Intent(activity, AiChatListActivity::class.java).apply {
          putExtra("key_source", type)
        })
        val spec = TrackSpec()
        // A null type is reported as an empty page name, while the intent extra still carries
        // null.
        spec.pageName = type ?: ""
        TrackReporter.report("ai_chat", "enter", spec)
      }
      6 -> {
        val activity: MainActivity = target as MainActivity
        // The clicked view is one of the four tab views; its key is the tab to show. A click on
        // the tab already shown changes nothing.
        for (entry in activity.tabViews) {
          if (entry.value === v) {
            activity.selectTab(entry.key, false)
          }
        }
      }
      7 -> {
        // The "more" button in a home tab's toolbar opens the app settings.
        val fragment = target as Fragment
        AppSettingsActivity.start(fragment.requireContext())
      }
      9 -> {
        val fragment = target as WallpaperHomeFragment
        fragment.categoryViewModel.launchPartnerPage(fragment.requireActivity(), fragment.getPageName(), TrackSpec().apply {
          putExtra("enter_type", "icon")
          putExtra("oid", "0")
        })
      }
      10 -> {
        // "More" on the 3D wallpaper row hands over to the wallpaper tab.
        (target as WallpaperActionListener).onClose()
      }
      else -> {
        val screen: DetailScreen = target as DetailScreen
        // Nothing is applied until the view model has an item.
        if (screen.viewModel.item != null) {
          screen.applyItem()
        }
      }
    }
  }
}
