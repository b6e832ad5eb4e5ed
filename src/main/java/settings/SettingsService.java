package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.bralerix.plugin.manager.App;
import com.ikeyboard.theme.pink.rgb.heart.R;

import app.services.Service;

/**
 * The keyboard's settings, read from the default shared preferences. The int fields cache a
 * boolean preference as 1 or 0 and hold -1 until it is read; the settings screens set them when a
 * preference changes.
 */
public final class SettingsService implements Service {
    public static boolean numberInputKeyEnabled = true;
    public static boolean selectorBarEnabled = true;

    public SharedPreferences prefs;
    public int autoCap = -1;
    public int vibrateOn = -1;
    public int popupOn = -1;
    public int useDoubleSpacePeriod = -1;
    public int slidingKeyInputPreview = -1;
    public int nextWordPrediction = -1;
    public int gesturePreviewTrail = -1;
    public int blockPotentiallyOffensive = -1;
    public int gestureInput = -1;
    public int keyLongpressTimeout = -1;
    /** Index of the auto-correction mode (0 off, 1 modest, 2 aggressive), -1 until read. */
    public int autoCorrectionThresholdIndex = -1;
    public float autoCorrectionThreshold = -1f;
    /** Set when the keyboard size setting changes; the keyboard is rebuilt on its next start. */
    public boolean keyboardSizeChanged;

    @Override
    public void create() {
        prefs = preferences();
    }

    @Override
    public void destroy() {
    }

    static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext());
    }

    /** Reads a cached boolean preference: the cache wins once it is set. */
    private boolean cached(int value, String key, boolean defaultValue) {
        if (value != -1) {
            return value != 0;
        }
        return prefs.getBoolean(key, defaultValue);
    }

    public boolean isVibrateOn() {
        vibrateOn = cached(vibrateOn, "vibrate_on", true) ? 1 : 0;
        return vibrateOn != 0;
    }

    public boolean isAutoCapOn() {
        autoCap = cached(autoCap, "auto_cap", true) ? 1 : 0;
        return autoCap != 0;
    }

    public int getKeyLongpressTimeout() {
        if (keyLongpressTimeout < 0) {
            keyLongpressTimeout = prefs.getInt("pref_key_longpress_timeout",
                    App.getContext().getResources().getInteger(R.integer.config_default_longpress_key_timeout));
        }
        return keyLongpressTimeout;
    }

    public boolean isSplitMode() {
        return prefs.getBoolean("pref_split_mode", false);
    }

    public void setSplitMode(boolean split) {
        prefs.edit().putBoolean("pref_split_mode", split).apply();
    }

    /** The floating keyboard: the keys float above the app, narrower than the screen. */
    public boolean isFloatMode() {
        return prefs.getBoolean("pref_float_mode", false);
    }

    public void setFloatMode(boolean on) {
        prefs.edit().putBoolean("pref_float_mode", on).apply();
    }

    /** The key sound volume as a fraction; -1 when none was set. */
    public float getSoundVolume() {
        return prefs.getFloat("pref_keypress_sound_volume", -1f);
    }

    public void setSoundVolume(float volume) {
        prefs.edit().putFloat("pref_keypress_sound_volume", volume).apply();
    }

    public int getAutoCorrectionThresholdIndex() {
        if (autoCorrectionThresholdIndex < 0) {
            Context context = App.getContext();
            String mode = getAutoCorrectionThreshold(prefs,
                    context.getString(R.string.auto_correction_threshold_mode_index_modest));
            try {
                autoCorrectionThresholdIndex = Integer.parseInt(mode);
            } catch (NumberFormatException e) {
                autoCorrectionThresholdIndex = 1;
            }
        }
        return autoCorrectionThresholdIndex;
    }

    public static boolean isLargeScreen() {
        Configuration configuration = App.getContext().getResources().getConfiguration();
        return configuration.smallestScreenWidthDp >= 600;
    }

    /** One-hand mode: 0 off, 1 keyboard on the left, 2 keyboard on the right. */
    public static int getHandMode() {
        return preferences().getInt("pref_one_hand_mode", 0);
    }

    public static boolean isOneHandMode() {
        return getHandMode() != 0;
    }

    /** Turning one-hand mode on keeps the side chosen before, or the right side at first. */
    public static void setOneHandMode(Boolean on) {
        SharedPreferences prefs = preferences();
        int side = prefs.getInt("pref_one_hand_side", 2);
        prefs.edit().putInt("pref_one_hand_mode", on ? side : 0).apply();
    }

    public static boolean isSoundOn() {
        return preferences().getBoolean("sound_on", false);
    }

    public static void setSoundOn(boolean on) {
        preferences().edit().putBoolean("sound_on", on).apply();
    }

    /** The name of the key sound in use, "Default", "Sound Off", "Theme.Sound" or a sound's package. */
    public static String getSoundName(String defaultName) {
        return preferences().getString("pref_sound_name", defaultName);
    }

    public static void setSoundName(String name) {
        preferences().edit().putString("pref_sound_name", name).apply();
    }

    public static int readVibrationDuration(SharedPreferences preferences, Resources resources) {
        int duration = preferences.getInt("pref_vibration_duration_settings", -1);
        return duration >= 0 ? duration : readDefaultVibrationDuration(resources);
    }

    public static int readDefaultVibrationDuration(Resources resources) {
        return 20;
    }

    /** The auto-correction mode index as stored, such as the modest or the off index. */
    public static String getAutoCorrectionThreshold(SharedPreferences preferences, String defaultMode) {
        return preferences.getString("auto_correction_threshold", defaultMode);
    }

    /** How spaces are put in for the user. */
    public static final class SpacingConfig {
        /** A space goes in after a picked word, before the next word or punctuation. */
        public boolean autoSpace = true;
    }

    public final SpacingConfig spacingConfig = new SpacingConfig();

    public SpacingConfig getSpacingConfig() {
        return spacingConfig;
    }

    public boolean isAutoCorrectEnabled() {
        return getAutoCorrectionThresholdIndex() != 0;
    }

    /** The suggestion strip: shown unless the setting hides it ("2"). */
    public boolean isSuggestionsEnabled() {
        return !"2".equals(prefs.getString("show_suggestions_setting", "0"));
    }

    /** Words offered before anything is typed, from the word before. */
    public boolean isPredictionEnabled() {
        return cached(nextWordPrediction, "next_word_prediction", true);
    }

    /** Whether a word the cursor comes back to may be typed on and corrected again. */
    public boolean isRecorrectionEnabled() {
        return true;
    }

    /** Whether a suggestion may hold several words. */
    public boolean isMultiWordSuggestion() {
        return false;
    }

    /** The script the keyboard types: its layouts are Latin letters. */
    public int getScriptId() {
        return 0;
    }

    /** The words offered when nothing is typed and nothing follows from the word before. */
    public results.SuggestionResults getDefaultSuggestions() {
        return results.SuggestionResults.EMPTY;
    }

    /** How soon a second space must follow the first to become a period, in milliseconds. */
    public long getDoubleSpacePeriodTimeout() {
        return 1100L;
    }

    public int getPeriodCodePoint() {
        return '.';
    }

    /** Apostrophe and hyphen join the letters around them into one word. */
    public boolean isWordConnector(int codePoint) {
        return codePoint == '\'' || codePoint == '-';
    }

    /** Anything but letters, digits and connectors ends a word. */
    public boolean isWordSeparator(int codePoint) {
        return !Character.isLetterOrDigit(codePoint) && !isWordConnector(codePoint);
    }

    /** Opening marks: a space goes before them. */
    public boolean isUsuallyPrecededBySpace(int codePoint) {
        return "([{&".indexOf(codePoint) >= 0;
    }

    /** Closing punctuation: a space goes after it (and not before). */
    public boolean isUsuallyFollowedBySpace(int codePoint) {
        return ".,;:!?)]}&".indexOf(codePoint) >= 0;
    }
}
