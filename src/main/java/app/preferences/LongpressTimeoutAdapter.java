/*
 * Connects the long-press timeout slider to storage in milliseconds, with no unit conversion.
 * readValue takes the current timeout from SettingsService. writeValue stores the int under the
 * slider's key and also sets the service's keyLongpressTimeout field directly.
 */
package app.preferences;

import android.content.SharedPreferences;
import android.content.res.Resources;

import app.service.ServiceManager2;
import app.service.ServiceType;
import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.preference.SeekBarPreference;
import settings.SettingsService;

public final class LongpressTimeoutAdapter implements SeekBarPreference.ValueProxy {
    public final SharedPreferences preferences;
    public final Resources resources;

    public LongpressTimeoutAdapter(SharedPreferences preferences, Resources resources) {
        this.preferences = preferences;
        this.resources = resources;
    }

    @Override
    public String getValueText(int value) {
        return resources.getString(R.string.abbreviation_unit_milliseconds, String.valueOf(value));
    }

    /**
     * Dragging this slider gives no preview.
     */
    @Override
    public void feedbackValue(int extra) {
    }

    @Override
    public int readValue() {
        SettingsService service = (SettingsService)ServiceManager2.getService(ServiceType.SERVICE_SETTING);
        return service.getKeyLongpressTimeout();
    }

    @Override
    public void writeValue(int value, String key) {
        preferences.edit().putInt(key, value).apply();
        SettingsService service = (SettingsService)ServiceManager2.getService(ServiceType.SERVICE_SETTING);
        service.keyLongpressTimeout = value;
    }

    @Override
    public int readDefaultValue() {
        // The default comes from the config_default_longpress_key_timeout integer resource.
        return resources.getInteger(R.integer.config_default_longpress_key_timeout);
    }

    @Override
    public void removeValue(String key) {
        // Only the stored key is removed; the service field keeps the last written value.
        preferences.edit().remove(key).apply();
    }
}
