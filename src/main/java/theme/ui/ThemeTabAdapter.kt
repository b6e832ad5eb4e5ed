/*
 * Supplies the ViewPager2 pages of the theme editor. There are four fixed pages, plus a fifth
 * effect page when ThemeEffectRenderer reports support. The positions follow the same order as
 * DiyTabViewBinder: background, button, sound, font, effect. Every fragment created here gets the
 * same DiyItemListener.
 */
package theme.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.diy.background.DiyBackgroundFragment
import app.diy.button.DiyButtonFragment
import app.diy.effect.EffectFragment
import app.diy.sound.SoundPickerFragment
import app.diy.theme.BaseFragment
import app.diy.theme.DiyItemListener
import colors.FontSelectFragment
import com.quaberia.diy.theme.res.bg.model.BackgroundCurrentThemeItem
import keyboard.menu.ThemeEffectRenderer

class ThemeTabAdapter(
    fragmentActivity: FragmentActivity,
    private val changedListener: DiyItemListener
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * This is read only when the background page is created. It must be set before then, and later
     * changes do not reach a fragment that already exists.
     */
    var currentThemeItem: BackgroundCurrentThemeItem? = null
    //是否显示 Effect tab
    private val hasExtraPage = if (ThemeEffectRenderer.isSupported()) 1 else 0

    override fun getItemCount(): Int {
        return 4 + hasExtraPage
    }

    override fun createFragment(position: Int): Fragment {
        val fragment: BaseFragment = when (position) {
            1 -> DiyButtonFragment().apply {
                arguments = Bundle()
            }
            2 -> SoundPickerFragment().apply {
                arguments = Bundle()
            }
            3 -> FontSelectFragment().apply {
                arguments = Bundle()
            }
            4 -> EffectFragment().apply {
                arguments = Bundle()
            }
            else -> DiyBackgroundFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("current_theme", currentThemeItem)
                }
            }
        }
        fragment.itemListener = changedListener
        return fragment
    }
}
