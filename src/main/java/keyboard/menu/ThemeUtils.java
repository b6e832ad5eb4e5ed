package keyboard.menu;

import com.bralerix.inputmethod.keyboard.ui.model.fun.FunContentModel;
import com.bralerix.inputmethod.keyboard.ui.model.fun.FunModel;

import java.util.HashMap;

import app.theme2.ThemeManager;

/**
 * The fun panel's share of the theme: the colors of its icons, and the content model of each tab
 * (registered when the panel is built).
 */
public final class ThemeUtils {
    public static final HashMap<FunModel.FunType, FunContentModel> contentModels = new HashMap<>();

    private ThemeUtils() {
    }

    /** The bottom bar's icons. */
    public static int getIconColor() {
        return ThemeManager.getInstance().getColor("emojiBottomIconNormalColor", 0xFF808080);
    }

    /** The highlighted tab and the ripple. */
    public static int getAccentColor() {
        return ThemeManager.getInstance().getColor("emojiFunctionalColor", 0xFF2F80ED);
    }

    /** The category icons over the pages: the tab label color. */
    public static int getTintColor() {
        return ThemeManager.getInstance().getColor("emojiBaseContainerColor", 0xFF808080);
    }
}
