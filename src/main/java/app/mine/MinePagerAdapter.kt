/*
 * Supplies the eight local-content pages shown in MineFragment's ViewPager2. FragmentStateAdapter
 * calls createFragment whenever it needs a page, and each new page receives the StateListener
 * passed in here through onItemSelected, which is how MineFragment learns the active page.
 * Positions must stay in the same order as the titles in TabTextConfigurator.
 */
package app.mine

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.zallerio.ZalleRioManagementFragment
import app.talleto.BritenixManagementFragment
import app.talleto.TextArtFragment
import app.preferences.LocalDiyFragment
import app.preferences.LocalThemeFragment
import app.preferences.SelectionListener
import app.preferences.StateListener
import app.preferences.StickerManagementFragment
import app.sound.ui.SoundSelectFragment
import wallpaper.manager.WallpaperManagementFragment

class MinePagerAdapter(
    val fragment: Fragment,
    val editManager: StateListener
) : FragmentStateAdapter(fragment) {

    /**
     * Positions run from 0 to 7; position 7 reaches the else branch and yields the britenix page.
     * Raising this count without adding a branch would show more britenix pages.
     */
    override fun getItemCount(): Int = 8

    override fun createFragment(position: Int): Fragment {
        val baseFragment: Fragment
        val baseSelection: SelectionListener
        // Each page is both a Fragment and a SelectionListener, so both locals hold the
        // same instance.
        when (position) {
            0 -> {
                val themeFragment = LocalThemeFragment()
                baseFragment = themeFragment
                baseSelection = themeFragment
            }
            1 -> {
                val wallpaperFragment = WallpaperManagementFragment.newInstance()
                baseFragment = wallpaperFragment
                baseSelection = wallpaperFragment
            }
            2 -> {
                val diyFragment = LocalDiyFragment()
                baseFragment = diyFragment
                baseSelection = diyFragment
            }
            3 -> {
                val sgManagementFragment = StickerManagementFragment()
                baseFragment = sgManagementFragment
                baseSelection = sgManagementFragment
                // Creates a bundle when none exists so the putInt below has somewhere to write,
                // and does so before the fragment is returned and added.
                if (baseFragment.arguments == null) {
                    baseFragment.arguments = Bundle()
                }
                baseFragment.arguments?.putInt("extra_source_type", 2)
                // Starts the sticker page outside delete mode.
                sgManagementFragment.setDeleteMode(false)
            }
            4 -> {
                val zalleRioFragment = ZalleRioManagementFragment()
                baseFragment = zalleRioFragment
                baseSelection = zalleRioFragment
            }
            5 -> {
                val textArtFragment = TextArtFragment()
                baseFragment = textArtFragment
                baseSelection = textArtFragment
            }
            6 -> {
                val soundFragment = SoundSelectFragment()
                baseFragment = soundFragment
                baseSelection = soundFragment
            }
            else -> {
                val britenixFragment = BritenixManagementFragment()
                baseFragment = britenixFragment
                baseSelection = britenixFragment
            }
        }
        // Runs for every page created, so each new instance gets MineFragment's listener before
        // the pager adds it.
        baseSelection.onItemSelected(editManager)
        return baseFragment
    }

}
