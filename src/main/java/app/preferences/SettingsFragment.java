/*
 * Backs the main keyboard settings screen. It inflates prefs_compat, removes the voice input and
 * vibrate options when configuration or EventBusHolder rule them out, and mirrors several checkbox
 * changes into the SettingsService that ServiceManager2 holds. onSharedPreferenceChanged is the
 * hub: it turns the changed value into 1 or 0 and copies it into service fields and preferences.
 * It then requests a backup, resyncs the vibration and sound checkboxes, and refreshes the
 * keyboard for some keys. The auto_correction checkbox is a view over auto_correction_threshold in
 * the default preferences, and switching it off remembers the prior threshold so switching it on
 * can restore it.
 */
package app.preferences;

import android.app.backup.BackupManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.preference.SeekBarPreference;
import com.bralerix.ui.SettingsActivity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import appcontext.AppContextHolder;
import audio.EventBusHolder;
import locale.LocaleHolder;
import sticker2.KeyboardRefresher;
import app.service.ServiceManager2;
import app.service.ServiceType;
import settings.SettingsService;

public class SettingsFragment extends androidx.preference.PreferenceFragmentCompat implements
        SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * This is set from the context in onAttach and cleared in onDetach; the cast there throws
     * ClassCastException if the context does not implement PreferenceClickListener.
     */
    public PreferenceClickListener host;

    public static final int NO_VALUE = 0;
    public CheckBoxPreference vibratePref;
    public CheckBoxPreference voiceInputPref;
    public CheckBoxPreference autoCorrectPref;

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.prefs_compat);

        vibratePref = (CheckBoxPreference) findPreference("vibrate_on");
        voiceInputPref = (CheckBoxPreference) findPreference("pref_voice_input_key");
        autoCorrectPref = (CheckBoxPreference) findPreference("auto_correction");

        Resources resources = getResources();
        LocaleHolder.init(getActivity());
        EventBusHolder.getInstance().refresh();

        SharedPreferences prefs = getPreferenceManager().getSharedPreferences();
        // The listener is unregistered from the preference manager's SharedPreferences in
        // onDestroy rather than onDestroyView, so changes are heard for the whole fragment
        // lifetime.
        prefs.registerOnSharedPreferenceChangeListener(this);

        PreferenceGroup generalGroup = (PreferenceGroup) findPreference("general_settings");
        // onResume can also remove voiceInputPref, from the screen root, when LocaleHolder reports
        // voice input as disabled.
        if (!resources.getBoolean(R.bool.config_enable_show_voice_key_option)) {
            generalGroup.removePreference(voiceInputPref);
        }

        SeekBarPreference pref = (SeekBarPreference) findPreference("pref_vibration_duration_settings");
        if (pref != null) {
            // The null check lets a layout without this preference load; when the preference is
            // present, its value goes through a VibrationDurationHandler built on the same prefs
            // and resources.
            pref.setValueProxy(new VibrationDurationHandler(prefs, resources));
        }
        // This runs after the proxy is attached, so the duration preference starts enabled or
        // disabled according to the current vibrate setting.
        syncSwitchStates();

        CheckBoxPreference selector = (CheckBoxPreference) findPreference("pref_selector_bar");
        CheckBoxPreference pushKey = (CheckBoxPreference)findPreference("pref_push_key");

        PreferenceGroup advancedSettings = (PreferenceGroup) findPreference("pref_advanced_settings");
        advancedSettings.setOnPreferenceClickListener(new DelegatingClickListener(this));

        String sticker2Description = getString(R.string.prefs_sticker2_description);
        int descriptionLength = sticker2Description.length();
        if (descriptionLength > 1 && sticker2Description.endsWith(".")) {
            sticker2Description.substring(0, descriptionLength - 1);
        }

        if (!EventBusHolder.getInstance().hasVibrator()) {
            generalGroup.removePreference(vibratePref);
        }
    }

    /**
     * The checkbox is derived from the stored threshold, not from its own key. The threshold is
     * read from the default SharedPreferences with the modest index as fallback, so a missing
     * threshold shows the box checked, and only the exact off index unchecks it.
     */
    public final void updateAutoCorrectState() {
        Context context = AppContextHolder.getInstance().getContext();
        boolean isOn = false;
        String offString = context.getString(R.string.auto_correction_threshold_mode_index_off);
        String autoCorrectionIndex = SettingsService.getAutoCorrectionThreshold(
                androidx.preference.PreferenceManager.getDefaultSharedPreferences(context),
                context.getString(R.string.auto_correction_threshold_mode_index_modest));
        if (!offString.equals(autoCorrectionIndex)) {
            isOn = true;
        }
        autoCorrectPref.setChecked(isOn);
    }

    /**
     * This does nothing when the key is absent or is not a checkbox, so callers may pass keys such
     * as vibrate_on after that preference was removed from its group.
     */
    public final void setCheckBoxChecked(String key, boolean checked) {
        Preference preference = findPreference(key);
        if (preference instanceof CheckBoxPreference) {
            CheckBoxPreference checkPreference = (CheckBoxPreference) preference;
            checkPreference.setChecked(checked);
        }
    }

    /**
     * The duration preference is enabled only while the service reports vibration on, and it is
     * forced visible on every call. Sound state comes from the static SettingsService.isSoundOn
     * rather than the service instance.
     */
    public final void syncSwitchStates() {
        boolean vibrateOn = ((SettingsService) ServiceManager2.getService(ServiceType.SERVICE_SETTING)).isVibrateOn();
        setCheckBoxChecked("vibrate_on", vibrateOn);
        Preference pref = findPreference("pref_vibration_duration_settings");
        if (pref != null) {
            pref.setEnabled(vibrateOn);
        }

        pref = findPreference("pref_vibration_duration_settings");
        if (pref != null && !pref.isVisible()) {
            pref.setVisible(true);
        }
        setCheckBoxChecked("sound_on", SettingsService.isSoundOn());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        host = (PreferenceClickListener) context;
    }

    @Override
    public final void onDestroy() {
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        host = null;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Vibrate and sound are re-read from the service on every resume, not only at creation.
        setCheckBoxChecked("vibrate_on", ((SettingsService) ServiceManager2.getService(ServiceType.SERVICE_SETTING)).isVibrateOn());
        setCheckBoxChecked("sound_on", SettingsService.isSoundOn());
        if (!LocaleHolder.instance.isVoiceInputEnabled()) {
            getPreferenceScreen().removePreference(voiceInputPref);
        }
        autoCorrectPref.setVisible(true);
        updateAutoCorrectState();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // record change of share prefs
        FragmentActivity activity = getActivity();
        // A change delivered while no activity is attached returns here, before any service
        // update, backup or refresh.
        if (activity == null) {
            Log.w("SettingsFragment", "onSharedPreferenceChanged called before activity starts.");
            return;
        }

        if (key.equals("PREF_SHARE_FILE_NAME")) {
            return;
        }

        try {
            // The listed keys skip the true/false conversion but still reach the backup, resync
            // and refresh steps further down.
            if (!key.equals("pref_keyboard_layout") &&
                    !key.equals("emoji_recent_keys") &&
                    !key.startsWith("pref_keyboard_font") &&
                    !key.equals("pref_apktheme_package_name") &&
                    !key.equals("last_user_dictionary_write_time")) {
                // If the key has just been removed, get returns null and toString throws; the
                // catch below prints the trace and processing continues with the backup.
                String keyValue = sharedPreferences.getAll().get(key).toString();
                // Anything other than "true" counts as off
                int intValue;
                // A Boolean true gives the string true and so 1; a Boolean false, or any
                // non-boolean value such as a size string, gives 0.
                if (keyValue.equals("true")) {
                    intValue = 1;
                } else {
                    intValue = 0;
                }
                SettingsService settings = (SettingsService) ServiceManager2.getService(ServiceType.SERVICE_SETTING);
                switch (key) {
                    case "auto_cap":
                        settings.autoCap = intValue;
                        // Each of these boolean keys updates both the service field and the
                        // service's own prefs, keeping the two in step.
                        settings.prefs.edit().putBoolean("auto_cap", intValue != 0).apply();
                        break;
                    case "vibrate_on":
                        settings.vibrateOn = intValue;
                        settings.prefs.edit().putBoolean("vibrate_on", intValue != 0).apply();
                        break;
                    case "sound_on":
                        SettingsService.setSoundOn(intValue != 0);
                        break;
                    case "popup_on":
                        settings.popupOn = intValue;
                        settings.prefs.edit().putBoolean("popup_on", intValue != 0).apply();
                        break;
                    case "pref_number_input_key":
                        // Number input and selector bar only set static flags here; their keyboard
                        // refresh happens after the try block.
                        SettingsService.numberInputKeyEnabled = intValue != 0;
                        break;
                    case "pref_selector_bar":
                        SettingsService.selectorBarEnabled = intValue != 0;
                        break;
                    case "auto_correction":
                        // The checkbox state decides the direction. Turning it off with a current
                        // threshold of modest saves modest to previous_auto_correct_status and
                        // writes the off index. Turning it back on writes that saved value back,
                        // or modest if nothing was saved.
                        if (autoCorrectPref.isChecked()) {
                            // Restore the threshold that was active before auto-correction was turned off
                            Context context = AppContextHolder.getInstance().getContext();
                            String modestString = context.getString(R.string.auto_correction_threshold_mode_index_modest);
                            String previousStatus = PreferenceManager.getDefaultSharedPreferences(context)
                                    .getString("previous_auto_correct_status", modestString);
                            PreferenceManager.getDefaultSharedPreferences(context).edit()
                                    .putString("auto_correction_threshold", previousStatus).apply();
                        } else {
                            Context context = AppContextHolder.getInstance().getContext();
                            String offString = context.getString(R.string.auto_correction_threshold_mode_index_off);
                            SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
                            String currentStatus = SettingsService.getAutoCorrectionThreshold(defaultPrefs,
                                    context.getString(R.string.auto_correction_threshold_mode_index_modest));
                            SharedPreferences.Editor editor = defaultPrefs.edit();
                            // Only a value that is not off is remembered, so turning the box off
                            // twice does not replace the remembered threshold with off.
                            if (!offString.equals(currentStatus)) {
                                editor.putString("previous_auto_correct_status", currentStatus);
                            }
                            editor.putString("auto_correction_threshold", offString).apply();
                        }
                        // apply updates the in-memory preferences at once, so this read already
                        // sees the threshold written just above.
                        updateAutoCorrectState();
                        break;
                    case "auto_correction_threshold":
                        updateAutoCorrectState();
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every change that passes the two early returns asks the backup service to schedule a
        // backup, including changes to the keys skipped above.
        BackupManager mBackupManager = new BackupManager(activity);
        mBackupManager.dataChanged();

        getResources();
        // Resyncing here keeps the duration preference's enabled state in line with a vibrate_on
        // change handled above.
        syncSwitchStates();

        SettingsService offlineService = (SettingsService) ServiceManager2.getService(ServiceType.SERVICE_SETTING);
        // keyboard_size_setting only flags keyboardSizeChanged, and pref_emoji_key only refreshes.
        // Number input and selector bar do both and also send action_refresh_keyboard through the
        // local broadcast manager.
        if (key.equals("keyboard_size_setting")) {
            offlineService.keyboardSizeChanged = true;
        } else if (key.equals("pref_emoji_key")) {
            KeyboardRefresher.refresh();
        } else if (key.equals("pref_number_input_key") ||
                key.equals("pref_selector_bar")) {
            offlineService.keyboardSizeChanged = true;
            KeyboardRefresher.refresh();
            LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getContext()).sendBroadcast(new Intent("action_refresh_keyboard"));
        }

        // Only a SettingsActivity host is told about the change; any other activity gets no
        // notification.
        if (activity instanceof SettingsActivity) {
            SettingsActivity settingsActivity = (SettingsActivity) activity;
            settingsActivity.onSettingsChanged();
        }
    }

    @Override
    public final void onDisplayPreferenceDialog(Preference preference) {
        // A SeekBarPreference shows its own dialog against this fragment, and any other preference
        // uses the default dialog handling.
        if (preference instanceof SeekBarPreference) {
            SeekBarPreference seekBarPreference = (SeekBarPreference) preference;
            seekBarPreference.showDialog(this);
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
