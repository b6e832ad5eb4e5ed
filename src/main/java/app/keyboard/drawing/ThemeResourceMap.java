/*
 * Holds a fixed lookup table from theme attribute keys to resource names, filled once by the
 * static initializer when the class loads. getResourceName is a plain lookup and gives null for
 * any key that is not in the table. Keys and names are kept exactly as written. Some keys share a
 * name: suggestionMenuButton and suggestionMainMenuBack both give more_option_button. One key,
 * emojiCategoryIconStyle, maps to the same string.
 */
package app.keyboard.drawing;

import collections.ArrayMap2;

// Maps theme asset keys to the resource names they are loaded from.
public final class ThemeResourceMap {
    /**
     * Public and mutable, so code outside this class could add or replace entries after the
     * initializer has run.
     */
    public static final ArrayMap2<String, String> resourceNames = new ArrayMap2<>();

    /**
     * Returns null for an unknown or null key instead of throwing. Callers must handle a missing
     * name.
     */
    public static String getResourceName(String assetKey) {
        return resourceNames.getOrDefault(assetKey, null);
    }

    static {
        // Keyboard-wide assets: the switcher icon, the emoji delete icon, the background and the
        // mask.
        resourceNames.put("iconAlphabet", "ic_ime_switcher");
        resourceNames.put("emojiDeleteKeyIcon", "sym_keyboard_delete");
        resourceNames.put("keyboardBackground", "keyboard_background");
        resourceNames.put("keyboardMask", "keyboard_mask");

        // Key backgrounds, the divider, and the text, shadow and hint colors used when drawing
        // keys.
        resourceNames.put("keyBackground", "btn_keyboard_key");
        resourceNames.put("flatKeyboardDivider", "flat_keyboard_divider_line");
        resourceNames.put("flatDeleteKeyBackground", "btn_keyboard_key_delete");
        resourceNames.put("keyTextColor", "key_text_color");
        resourceNames.put("keyTextInactivatedColor", "key_text_inactivated_color");
        resourceNames.put("keyTextShadowColor", "key_text_shadow_color");
        resourceNames.put("keyHintLetterColor", "key_hint_letter_color");
        resourceNames.put("keyHintLabelColor", "key_hint_label_color");
        resourceNames.put("keyShiftedLetterHintInactivatedColor", "key_shifted_letter_hint_inactivated_color");
        // Each shifted-letter hint key resolves to its own resource name, so themes can style
        // them separately through this map.
        resourceNames.put("keyShiftedLetterHintActivatedColor", "key_shifted_letter_hint_activated_color");
        resourceNames.put("keyPreviewTextColor", "key_preview_text_color");
        resourceNames.put("emojiTabLabelColor", "emoji_tab_label_color");
        // Emoji panel entries. Here the key names and resource names differ more than elsewhere;
        // for example, emojiBaseContainerColor gives emoji_text_color.
        resourceNames.put("emojiBaseContainerColor", "emoji_text_color");
        resourceNames.put("emojiFunctionalColor", "key_text_color_functional");
        resourceNames.put("emojiCategoryIconStyle", "emojiCategoryIconStyle");
        resourceNames.put("emojiBottomgBgColor", "emoji_bottom_bg_color");
        resourceNames.put("emojiBottomIconNormalColor", "emoji_bottom_icon_normal_color");
        resourceNames.put("emojiBottomBtnPressedBgColor", "emoji_bottom_btn_pressed_bg_color");
        // Suggestion colors use names with the SuggestionStripView_ prefix, unlike the snake_case
        // names around them.
        resourceNames.put("colorTypedWord", "SuggestionStripView_colorTypedWord");
        resourceNames.put("colorAutoCorrect", "SuggestionStripView_colorAutoCorrect");
        resourceNames.put("colorSuggested", "SuggestionStripView_colorSuggested");

        // Suggestion strip assets. suggestionMenuButton and suggestionMainMenuBack below both
        // resolve to more_option_button.
        resourceNames.put("suggestionMenuKeyBackground", "suggestion_menu_key_background");
        resourceNames.put("suggestionMenuHide", "sym_suggestion_menu_hide");
        resourceNames.put("suggestionStripBackground", "keyboard_suggestion_background");
        resourceNames.put("suggestionMenuButton", "more_option_button");
        resourceNames.put("suggestionMenuTheme", "ic_keyboard_theme");
        resourceNames.put("suggestionVoiceButton", "ic_keyboard_bar_vioce");
        resourceNames.put("suggestionStickerButton", "btn_gif_emoji");
        resourceNames.put("suggestionMainMenuBack", "more_option_button");
        resourceNames.put("suggestionLogo", "ic_keyboard_promotion_event");

        // The space bar, key preview, more-keys popup, video background and top bar entries.
        resourceNames.put("spacebarTextColor", "spacebar_text_color");
        resourceNames.put("keyPreviewBG", "btn_keyboard_key_functional");
        resourceNames.put("moreKeysKeyboardKeyTextColor", "more_keyboardview_text_color");
        resourceNames.put("keyBackground_InMoreKeysKeyboardView", "btn_keyboard_key_popup");
        resourceNames.put("android_background", "keyboard_popup_panel_background");
        resourceNames.put("keyboardBackgroundVideo", "keyboard_background_video");
        resourceNames.put("topBarReplaceTexting", "topbar_replace_texting");

        // The menu background mask color, the last entry.
        resourceNames.put("colorMenuBgMask", "menu_bg_mask_color");
    }
}
