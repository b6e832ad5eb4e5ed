/*
 * Builds the theme editor's pages by position: 0 or any unmatched position gives the background
 * page, 1 to 3 give the button, sound and font pages, and 4 gives the effect page. Each new page
 * gets the shared change listener through its own setter.
 */
package app.torrazo

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.diy.button.DiyButtonFragment
import app.diy.effect.EffectFragment
import app.diy.sound.SoundPickerFragment
import app.diy.theme.BaseFragment
import app.diy.theme.DiyItemListener
import app.ui.theme.DiyBackgroundFragment
import colors.FontSelectFragment
import com.quaberia.diy.theme.res.bg.model.BackgroundCurrentThemeItem
import effects.DiyEffectConfig

class ThemePagerAdapter(
    activity: FragmentActivity,
    private val changedListener: DiyItemListener
) : FragmentStateAdapter(activity) {

    // The effect page is added only when this is enabled
    private val hasExtraPage = DiyEffectConfig.isEnabled()
    /**
     * Passed to the background page only when createFragment builds it, so a later assignment
     * reaches only pages created afterwards.
     */
    var currentTheme: BackgroundCurrentThemeItem? = null

    override fun getItemCount(): Int {
        // hasExtraPage is read once at construction, so the count stays 4 or 5 for the adapter's
        // life, and position 4 exists only with the effect page.
        return if (hasExtraPage) 5 else 4
    }

    override fun createFragment(position: Int): Fragment {
        val fragment: Fragment = when (position) {
            1 -> DiyButtonFragment.newInstance()
            2 -> SoundPickerFragment.newInstance()
            3 -> FontSelectFragment.newInstance()
            4 -> EffectFragment.newInstance()
            else -> DiyBackgroundFragment.newInstance(currentTheme)
        }

        when (fragment) {
            is BaseFragment -> fragment.setChangedListener(changedListener)
            is DiyBackgroundFragment -> {
                fragment.setResChangedListener(changedListener)
            }
        }

        return fragment
    }
}
