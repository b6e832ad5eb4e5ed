/*
 * Builds each tab's custom view for a TabLayoutMediator and later updates those views in place.
 * onConfigureTab inflates one layout per tab and picks the icon selector and "finish" icon by
 * position. Position 0, and any position not listed, gets the background icons and starts selected
 * with its indicator shown. updateTabSelection moves the indicator and the selected state to one
 * tab. setTabFinishState swaps a tab's default icon for its finish icon. Both methods find child
 * views by id inside the custom view set here.
 */
package theme.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.ui.binding.ItemDiyTabLayoutBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.widget.ViewVisibilityUtils

class DiyTabViewBinder(
    context: Context,
    private val tabLayout: TabLayout
) : TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Created once from the constructor context and reused for every tab.
     */
    private val inflater = LayoutInflater.from(context)

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The view is not attached to the parent here. It reaches the layout only through
        // tab.customView below.
        val binding = ItemDiyTabLayoutBinding.inflate(inflater, tabLayout, false)
        // Positions 1 to 4 are button, sound and font, then effect. They start unselected with the
        // indicator hidden, so the first tab looks selected before any updateTabSelection call.
        when (position) {
            1 -> {
                binding.ivCompat.setImageResource(R.drawable.bg_diy_tab_button_selector)
                binding.ivFinish.setImageResource(R.drawable.ic_diy_tab_button_finish)
                ViewVisibilityUtils.hide(binding.indicator)
                binding.ivCompat.isSelected = false
            }

            2 -> {
                binding.ivCompat.setImageResource(R.drawable.bg_diy_tab_sound_selector)
                binding.ivFinish.setImageResource(R.drawable.ic_diy_tab_sound_finish)
                ViewVisibilityUtils.hide(binding.indicator)
                binding.ivCompat.isSelected = false
            }

            3 -> {
                binding.ivCompat.setImageResource(R.drawable.bg_diy_tab_font_selector)
                binding.ivFinish.setImageResource(R.drawable.ic_diy_tab_font_finish)
                ViewVisibilityUtils.hide(binding.indicator)
                binding.ivCompat.isSelected = false
            }

            4 -> {
                binding.ivCompat.setImageResource(R.drawable.bg_diy_tab_effect_selector)
                binding.ivFinish.setImageResource(R.drawable.ic_diy_tab_effect_finish)
                ViewVisibilityUtils.hide(binding.indicator)
                binding.ivCompat.isSelected = false
            }

            else -> {
                binding.ivCompat.setImageResource(R.drawable.bg_diy_tab_image_selector)
                binding.ivFinish.setImageResource(R.drawable.ic_diy_tab_background_finish)
                ViewVisibilityUtils.show(binding.indicator)
                binding.ivCompat.isSelected = true
            }
        }
        tab.customView = binding.root
    }

    /**
     * Tabs without a custom view are skipped. A selectedPosition outside the tab range hides every
     * indicator and clears every selection.
     */
    fun updateTabSelection(tabLayout: TabLayout, selectedPosition: Int) {
        val itemCount = tabLayout.tabCount
        for (index in 0 until itemCount) {
            tabLayout.getTabAt(index)?.customView?.let { view ->
                val indicator = view.findViewById<View>(R.id.indicator)
                val ivCompat = view.findViewById<AppCompatImageView>(R.id.ivCompat)
                if (index == selectedPosition) {
                    indicator?.let {
                        ViewVisibilityUtils.show(it)
                    }
                    ivCompat?.isSelected = true
                } else {
                    indicator?.let {
                        ViewVisibilityUtils.hide(it)
                    }
                    ivCompat?.isSelected = false
                }
            }
        }
    }

    fun setTabFinishState(tabLayout: TabLayout, position: Int, finish: Boolean) {
        // The call returns silently if the tab or its custom view is missing.
        val tab = tabLayout.getTabAt(position) ?: return
        val view = tab.customView ?: return

        val ivDefault = view.findViewById<AppCompatImageView>(R.id.ivCompat)
        val ivFinish = view.findViewById<AppCompatImageView>(R.id.ivFinish)
        // The two icons are shown one at a time: a finished tab shows only ivFinish.
        // updateTabSelection still toggles isSelected on the hidden ivCompat.
        if (finish) {
            ViewVisibilityUtils.show(ivFinish)
            ViewVisibilityUtils.hide(ivDefault)
        } else {
            ViewVisibilityUtils.hide(ivFinish)
            ViewVisibilityUtils.show(ivDefault)
        }
    }
}
