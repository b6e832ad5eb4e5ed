package preview

import android.widget.SeekBar
import com.quaberia.diy.theme.preview.layout.DiySoundLayout

/** The older creator's sound bar: a drag sets the key sound volume (as the DIY sound panel does). */
class EffectSeekBarListener(control: ThemePreviewPanel.SeekControl) :
    SeekBar.OnSeekBarChangeListener by (control.panel as DiySoundLayout)
