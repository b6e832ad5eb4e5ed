/*
 * Keeps emoji-egg state in mutable static fields that the whole process shares, and keeps some of
 * them in step with stored preferences. resetEmojiState clears three of these values in memory and
 * writes the same three values to PrefStore in one batch. markGifApiModeChanged sets one flag and
 * saves it. The eggShown, eggUnlocked and gifApiModeFlag fields are only declared here.
 */
package app.emoji.egg;

import com.ikeyboard.theme.pink.rgb.heart.R;

import app.ad.PrefStore;

import java.util.HashMap;

public final class EmojiEggPrefs {
    /**
     * Starts false on each process start. resetEmojiState clears it and stores false under
     * pref_emoji_has_entered.
     */
    public static boolean hasEntered = false;
    public static boolean gifApiModeChanged = false;
    public static int eggShowCount = 0;
    public static boolean gifApiModeFlag = false;
    public static boolean eggShown = false;
    public static boolean eggUnlocked = false;

    /**
     * Twenty-four drawables in numeric order, so index i holds emoji_egg_ numbered i + 1; for
     * example, index 0 is emoji_egg_001.
     */
    public static final int[] EMOJI_EGG_ICONS = new int[]{
            R.drawable.emoji_egg_001,
            R.drawable.emoji_egg_002,
            R.drawable.emoji_egg_003,
            R.drawable.emoji_egg_004,
            R.drawable.emoji_egg_005,
            R.drawable.emoji_egg_006,
            R.drawable.emoji_egg_007,
            R.drawable.emoji_egg_008,
            R.drawable.emoji_egg_009,
            R.drawable.emoji_egg_010,
            R.drawable.emoji_egg_011,
            R.drawable.emoji_egg_012,
            R.drawable.emoji_egg_013,
            R.drawable.emoji_egg_014,
            R.drawable.emoji_egg_015,
            R.drawable.emoji_egg_016,
            R.drawable.emoji_egg_017,
            R.drawable.emoji_egg_018,
            R.drawable.emoji_egg_019,
            R.drawable.emoji_egg_020,
            R.drawable.emoji_egg_021,
            R.drawable.emoji_egg_022,
            R.drawable.emoji_egg_023,
            R.drawable.emoji_egg_024
    };

    public static void resetEmojiState() {
        hasEntered = false;
        // All three keys go into one map, so PrefStore.putAll writes them together instead of in
        // three separate writes.
        HashMap<String, Object> changes = new HashMap<>();
        changes.put("pref_emoji_has_entered", false);
        gifApiModeChanged = false;
        changes.put("pref_emoji_gif_api_mode_changed", false);
        eggShowCount = 0;
        changes.put("pref_emoji_egg_show_count", 0);
        PrefStore.putAll(changes);
    }

    /**
     * Sets the in-memory flag first and then saves true under the same key that resetEmojiState
     * clears.
     */
    public static void markGifApiModeChanged() {
        gifApiModeChanged = true;
        PrefStore.putBoolean("pref_emoji_gif_api_mode_changed", true);
    }
}
