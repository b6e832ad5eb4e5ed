package pager

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diy.background.DiyBackgroundFragment
import app.diy.button.DiyButtonFragment
import app.diy.effect.EffectFragment
import app.diy.sound.SoundPickerFragment
import app.diy.theme.BaseFragment
import app.diy.theme.DiyItemListener
import com.bralerix.model.CustomTheme2
import com.bralerix.themecreator.ThemeCreatorActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.res.bg.model.DiyBgSelectItem
import com.quaberia.diy.theme.res.button.model.ButtonInfo
import com.quaberia.diy.theme.res.button.model.DiyButtonItem
import com.quaberia.diy.theme.res.effect.ButtonEffectItem
import com.quaberia.diy.theme.res.font.model.DiyFontInfoItem
import com.quaberia.diy.theme.res.sound.model.DiySoundItem
import keyboard.menu.ThemeEffectRenderer
import player.PlayerStats

/**
 * The older creator's pages: 0 background, 1 button, 2 effect (where effects run), then sound; the DIY pages
 * (app/diy), whose choices go into the creator's theme and preview.
 */
@Suppress("DEPRECATION")
class ThemePagerAdapter(
    private val activity: ThemeCreatorActivity,
    private val fm: FragmentManager,
    private val pagerId: Int,
    private val theme: CustomTheme2
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT), DiyItemListener {

    override fun getCount() = soundPageIndex + 1

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> DiyBackgroundFragment()
        1 -> DiyButtonFragment()
        soundPageIndex -> SoundPickerFragment()
        else -> EffectFragment()
    }.also { page: BaseFragment ->
        page.arguments = Bundle()
        page.itemListener = this
    }

    /** The page shown (FragmentPagerAdapter's tag for it). */
    fun currentPage() = Page(fm.findFragmentByTag("android:switcher:$pagerId:${activity.viewPager.currentItem}"))

    override fun selectBackground(diyBgSelectItem: DiyBgSelectItem) {
        theme.isSaved = false
        activity.loadOriginalImage(diyBgSelectItem.uri, null, true, diyBgSelectItem.downloadUrl)
    }

    /** Style 0 flat, 1 normal, 2 any other button (as the newer creator). */
    override fun selectButton(diyButtonItem: DiyButtonItem?) {
        theme.isSaved = false
        val info = diyButtonItem?.buttonInfo ?: ButtonInfo.getDefault()
        val style = when (info?.id) {
            ButtonInfo.getFlat().id -> 0
            ButtonInfo.getNormal().id -> 1
            else -> 2
        }
        activity.applyKeyBorderStyle(style, info, theme.keyBorderOpacity, theme.dividerColor)
        activity.refreshPreviewIfVisible()
    }

    override fun selectEffect(buttonEffectItem: ButtonEffectItem?) {
        buttonEffectItem ?: return
        theme.isSaved = false
        theme.setButtonEffect(buttonEffectItem)
        activity.previewPanel.buttonEffect = buttonEffectItem
    }

    override fun selectSound(diySoundItem: DiySoundItem?) {
        diySoundItem ?: return
        theme.isSaved = false
        theme.sound = diySoundItem.sound
        PlayerStats.getInstance().setSound(diySoundItem.sound)
    }

    /** No font page here. */
    override fun selectFont(diyFontInfoItem: DiyFontInfoItem?) = Unit
    override fun isApplied() = false
    override fun reset() = Unit
    override fun clear() = Unit
    override fun save() = Unit

    /** A page as the creator reads it when a new picture comes: its shown options and its list. */
    class Page(fragment: Fragment?) {
        private val list = fragment?.view?.findViewById<RecyclerView>(R.id.recyclerView)
        val buttons: List<View> = list?.children?.toList().orEmpty()
        val listAdapter = this
        /** Cleared with the page's shown selection when a picture of the user's own replaces it. */
        var selectedItem: Any? = null
            set(value) {
                field = value
                if (value == null) buttons.forEach { it.isSelected = false }
            }
        /** The camera's photo file: these pages take photos through their own picker, so none. */
        val pendingUri: Uri? = null

        fun notifyDataSetChanged() {
            list?.adapter?.notifyDataSetChanged()
        }
    }

    companion object {
        @JvmStatic
        val soundPageIndex: Int get() = if (ThemeEffectRenderer.isSupported()) 3 else 2

        /** A background colour's brightness (0..255, its luma). */
        @JvmField
        val brightnessByColor = Brightness()
    }

    class Brightness {
        fun get(color: Int) = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000
    }
}
