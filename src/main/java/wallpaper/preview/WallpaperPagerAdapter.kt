/*
 * Feeds a ViewPager2 with one WallpaperPreviewFragment per entry in wallpapers, passing each its
 * wallpaper, the host's page name and a default-page flag through arguments.
 */
package wallpaper.preview

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity

class WallpaperPagerAdapter(val hostActivity: FragmentActivity) :
    FragmentStateAdapter(hostActivity) {
    val wallpapers = ArrayList<Wallpaper>()

    override fun createFragment(position: Int): Fragment {
        val wallpaper = wallpapers[position]
        // Only the page at the host view model's current position is marked default; any other
        // host activity marks no page default and passes a null page name.
        val isDefault = (hostActivity is WallpaperDetailNewActivity && position == hostActivity.previewViewModel.currentPosition)
        val pageName = (hostActivity as? WallpaperDetailNewActivity)?.intent?.getStringExtra("page_name")
        val bundle = Bundle().apply {
            putParcelable("extra_preview_wallpaper", wallpaper)
            putString("page_name", pageName)
            putBoolean("extra_is_default_preview", isDefault)
        }
        return WallpaperPreviewFragment().apply {
            arguments = bundle
        }
    }


    override fun getItemCount(): Int {
        return wallpapers.size
    }
}
