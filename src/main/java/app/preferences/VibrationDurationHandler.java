/*
 * Binds the vibration duration slider to stored milliseconds. SettingsService helpers supply the
 * current and default values, and writes put the raw int under the slider's key. feedbackValue
 * hands the chosen value to EventBusHolder.vibrate as the slider moves.
 */
package app.preferences;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.preference.SeekBarPreference;
import audio.EventBusHolder;
import settings.SettingsService;

public final class VibrationDurationHandler
        implements SeekBarPreference.ValueProxy {
    public final SharedPreferences preferences;
    public final Resources resources;

    public VibrationDurationHandler(SharedPreferences preferences, Resources resources) {
        this.preferences = preferences;
        this.resources = resources;
    }

    @Override
    public String getValueText(int value) {
        // Any negative value displays the system default string rather than a millisecond figure.
        if (value < 0) {
            return resources.getString(R.string.settings_system_default);
        } else {
            return resources.getString(
                    R.string.abbreviation_unit_milliseconds, String.valueOf(value));
        }
    }

    @Override
    public void feedbackValue(int value) {
        EventBusHolder.getInstance().vibrate(value);
    }

    @Override
    public int readValue() {
        return SettingsService.readVibrationDuration(preferences, resources);
    }

    @Override
    public void writeValue(int value, String key) {
        // The value is stored as given; for example, 25 on the slider becomes 25 in preferences.
        preferences.edit().putInt(key, value).apply();
    }

    @Override
    public int readDefaultValue() {
        return SettingsService.readDefaultVibrationDuration(resources);
    }

    @Override
    public void removeValue(String key) {
        preferences.edit().remove(key).apply();
    }
}
