package keyboard.theme.render;

import java.util.HashMap;
import java.util.Map;

/**
 * The theme attributes a theme package may override, and the resource name each one has in the
 * package: the attribute in snake case ("keyTextColor" is "key_text_color").
 */
public final class ThemeKeys {
    private static final Map<String, String> KEYS = new HashMap<>();

    static {
        String[] names = {
                "keyboardBackground", "keyboardBackgroundVideo", "keyboardMask", "keyBackground",
                "keyTextColor", "keyHintLetterColor", "keyHintLabelColor", "spacebarTextColor",
                "keyPreviewBG", "keyPreviewTextColor", "gestureTrailColor",
                "colorSuggested", "colorTypedWord", "colorAutoCorrect", "colorMenuBgMask",
                "suggestionStripBackground", "suggestionMenuButton", "suggestionMenuTheme",
                "suggestionVoiceButton", "suggestionStickerButton", "suggestionMainMenuBack",
                "suggestionMenuHide", "emojiTabLabelColor", "emojiBaseContainerColor",
                "emojiBottomgBgColor", "emojiFunctionalColor", "emojiDeleteKeyIcon",
        };
        for (String name : names) {
            KEYS.put(name, name.replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase());
        }
    }

    private ThemeKeys() {
    }

    public static boolean hasKey(String name) {
        return KEYS.containsKey(name);
    }

    public static String getValue(String name) {
        return KEYS.get(name);
    }
}
