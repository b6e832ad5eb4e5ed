/*
 * Maps the keypress volume slider to storage. Slider values are whole percents, while preferences
 * hold the fraction value/100. readValue takes the current volume from SettingsService, writeValue
 * stores the fraction under the slider's key, and feedbackValue plays a standard keypress sound at
 * that fraction. Example: slider 40 is stored as 0.4f and played at 0.4.
 */
package app.preferences;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioManager;

import app.ad.Logger;
import app.service.ServiceManager2;
import app.service.ServiceType;
import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.preference.SeekBarPreference;
import settings.SettingsService;
import app.util2.ResourceUtils;

public final class KeypressVolumeAdapter
        implements SeekBarPreference.ValueProxy {
    public final SharedPreferences preferences;
    public final Resources resources;
    public final AudioManager audioManager;

    public KeypressVolumeAdapter(SharedPreferences preferences, Resources resources, AudioManager audioManager) {
        this.preferences = preferences;
        this.resources = resources;
        this.audioManager = audioManager;
    }

    @Override
    public String getValueText(int value) {
        // A negative value is shown as the system default text instead of a number.
        if (value < 0) {
            return resources.getString(R.string.settings_system_default);
        } else {
            return Integer.toString(value);
        }
    }

    @Override
    public void feedbackValue(int value) {
        audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD, value / 100f);
    }

    @Override
    public int readValue() {
        SettingsService service = (SettingsService) ServiceManager2.getService(ServiceType.SERVICE_SETTING);

        float keypressVolume = service.getSoundVolume();
        // The cast truncates toward zero, so a volume of 0.255 reads back as 25.
        return (int) (keypressVolume * 100);
    }

    @Override
    public void writeValue(int value, String key) {
        preferences.edit().putFloat(key, value / 100f).apply();
    }

    @Override
    public int readDefaultValue() {
        float defaultKeypressVolume = 0f;
        try {
            // The default comes from the keypress_volumes array. If it fails to parse, the
            // exception is logged and 0 is returned.
            defaultKeypressVolume = Float.parseFloat(ResourceUtils.getDefaultValue(resources, R.array.keypress_volumes));
        } catch (Exception e) {
            Logger.logException(e);
        }
        return (int) (defaultKeypressVolume * 100);
    }

    @Override
    public void removeValue(String key) {
        preferences.edit().remove(key).apply();
    }
}
