/*
 * Callback contract for a DIY theme editor. It has selectors for sound, background, effect, font
 * and button, plus save, reset, clear and an applied check.
 */
package app.diy.theme

import com.quaberia.diy.theme.res.bg.model.DiyBgSelectItem
import com.quaberia.diy.theme.res.button.model.DiyButtonItem
import com.quaberia.diy.theme.res.effect.ButtonEffectItem
import com.quaberia.diy.theme.res.font.model.DiyFontInfoItem
import com.quaberia.diy.theme.res.sound.model.DiySoundItem

/**
 * @Description DIY监听
 */
interface DiyItemListener {
    fun isApplied(): Boolean
    fun reset()
    fun clear()

    fun selectSound(diySoundItem: DiySoundItem?)
    /**
     * The only selector that takes a non-null item; the other four accept null.
     */
    fun selectBackground(diyBgSelectItem: DiyBgSelectItem)
    fun selectEffect(buttonEffectItem: ButtonEffectItem?)
    fun selectFont(diyFontInfoItem: DiyFontInfoItem?)
    fun save()
    fun selectButton(diyButtonItem: DiyButtonItem?)
}
