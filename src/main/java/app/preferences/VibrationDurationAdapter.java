/*
 * Connects the vibration duration slider to storage in milliseconds. Current and default values
 * come from SettingsService helpers, and writes store the raw int under the slider's key.
 * feedbackValue passes the chosen value to EventBusHolder.vibrate while the user adjusts the
 * slider.
 */
package app.preferences;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.preference.SeekBarPreference;
import audio.EventBusHolder;
import settings.SettingsService;

public final class VibrationDurationAdapter
        implements SeekBarPreference.ValueProxy {
    public final SharedPreferences preferences;
    public final Resources resources;

    public VibrationDurationAdapter(SharedPreferences preferences, Resources resources) {
        this.preferences = preferences;
        this.resources = resources;
    }

    @Override
    public String getValueText(int value) {
        // A negative value is shown as the system default text instead of a millisecond count.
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
        // No conversion is applied, so a slider value of 30 is stored as 30.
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
