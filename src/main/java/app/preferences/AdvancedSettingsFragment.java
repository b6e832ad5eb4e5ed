/*
 * Screen for the advanced keyboard settings, built from prefs_advanced_compat. onActivityCreated
 * looks up preferences by key, hooks a confirmation dialog to the clear-typing-data entry, gives
 * each seek bar a value adapter, and registers the fragment as a listener on its preference store.
 * Each later change goes to onSharedPreferenceChanged. That method mirrors several boolean keys
 * into SettingsService fields, schedules a backup, then refreshes the auto-correct and suggestion
 * summaries and the sound controls. onDestroy removes the listener and closes any open dialog. The
 * host activity's title is set in onViewCreated and restored in onDestroyView.
 */
package app.preferences;

import android.app.Activity;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import app.service.ServiceManager2;
import app.service.ServiceType;
import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.preference.SeekBarPreference;
import com.bralerix.ui.SettingsActivity;
import appcontext.AppContextHolder;
import audio.EventBusHolder;
import locale.LocaleHolder;
import settings.SettingsService;
import sticker2.KeyboardRefresher;

/**
 * A preference fragment that presents the advanced keyboard settings.
 */
public class AdvancedSettingsFragment extends PreferenceFragmentCompat
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set in onActivityCreated by key lookup. onResume and onSharedPreferenceChanged use these
     * without null checks, so the lookups must already have run and each key must exist in the
     * XML.
     */
    public ListPreference suggestionsPreference;
    public ListPreference autoCorrectionPreference;
    public CheckBoxPreference nextWordPreference;
    /**
     * The open clear-typing-data confirmation, or null. At most one exists, because the click
     * handler calls dismissDialog before building a new one.
     */
    public y5.g_2 confirmDialog;
    public PreferenceScreen clearTypingDataPreference;

    /**
     * Closes confirmDialog only if it is showing, then always nulls it. It can therefore be called
     * with no dialog open, from both dialog callbacks, and from onDestroy.
     */
    public final void dismissDialog() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        confirmDialog = null;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

        addPreferencesFromResource(R.xml.prefs_advanced_compat);
    }

    /**
     * Pushes the stored auto-correction mode into its list and enables next-word prediction unless
     * the mode equals the off value. It also records the last non-off mode under
     * previous_auto_correct_status. Example: switching from modest to off disables next-word
     * prediction and leaves modest recorded; switching to any other non-off value records that
     * value.
     */
    public final void updateAutoCorrectSummary() {
        String autoCorrectThresholdMode = SettingsService.getAutoCorrectionThreshold(PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getInstance().getContext()), AppContextHolder.getInstance().getContext().getString(R.string.auto_correction_threshold_mode_index_modest));
        autoCorrectionPreference.setValue(autoCorrectThresholdMode);
        String autoCorrectionOff = AppContextHolder.getInstance().getContext().getResources().getString(R.string.auto_correction_threshold_mode_index_off);
        nextWordPreference.setEnabled(!autoCorrectionPreference.getValue().equals(autoCorrectionOff));
        String autoCorrectionOn = AppContextHolder.getInstance().getContext().getResources().getString(R.string.auto_correction_threshold_mode_index_modest);
        String previousAutoCorrectMode = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getInstance().getContext()).getString("previous_auto_correct_status", autoCorrectionOn);
        // The write happens only when the recorded mode differs, so a repeated call with the same
        // mode writes nothing. This keeps the method from looping when the write itself triggers
        // onSharedPreferenceChanged.
        if (!previousAutoCorrectMode.equals(autoCorrectThresholdMode) && !autoCorrectionOff.equals(autoCorrectThresholdMode)) {
            PreferenceManager.getDefaultSharedPreferences(getContext())
                    .edit()
                    .putString("previous_auto_correct_status", autoCorrectThresholdMode)
                    .apply();
        }
    }

    /**
     * Enables the vibration-duration slider only while vibration is on, and the volume slider only
     * while sound is on. findPreference returns null for a key not on the screen, so each lookup
     * is checked.
     */
    public final void updateSoundSettingsEnabled() {
        SettingsService service = (SettingsService) ServiceManager2.getService(ServiceType.SERVICE_SETTING);
        boolean hapticEnabled = service.isVibrateOn();
        Preference hapticDurationPref = findPreference("pref_vibration_duration_settings");
        if (hapticDurationPref != null) {
            hapticDurationPref.setEnabled(hapticEnabled);
        }
        boolean soundEnable = service.isSoundOn();
        Preference audioVolumePref = findPreference("pref_keypress_sound_volume");
        if (audioVolumePref != null) {
            audioVolumePref.setEnabled(soundEnable);
        }
    }

    @Override
    public void onActivityCreated(Bundle icicle) {
        super.onActivityCreated(icicle);
        LocaleHolder.init(getContext());
        EventBusHolder.getInstance().refresh();
        Resources resources = getResources();
        final SharedPreferences prefs = getPreferenceManager().getSharedPreferences();
        // Paired with the unregister call in onDestroy. From here on, every change to this store
        // reaches onSharedPreferenceChanged.
        prefs.registerOnSharedPreferenceChangeListener(this);
        suggestionsPreference = (ListPreference) findPreference("show_suggestions_setting");
        autoCorrectionPreference = (ListPreference) findPreference("auto_correction_threshold");
        nextWordPreference = (CheckBoxPreference) findPreference("next_word_prediction");
        clearTypingDataPreference = (PreferenceScreen) findPreference("pref_clear_typing_data");
        clearTypingDataPreference.setSummary(getString(R.string.pref_clear_typing_data_content, getString(com.zalrara.modulesystem.R.string.app_name)));
        clearTypingDataPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Closing any earlier dialog first keeps confirmDialog pointing at the only open
                // one.
                dismissDialog();
                FragmentActivity activity = getActivity();
                y5.g_2.a_2 builder = new y5.g_2.a_2(activity);
                View deleteCommonWordsDialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_clear_typing_data,
                        null);
                // Attach the custom content view to the builder.
                if (builder.k != null) {
                    throw new IllegalStateException("You cannot use customView() when you have content set.");
                }
                if (builder.l != null) {
                    throw new IllegalStateException("You cannot use customView() when you have items set.");
                }
                if (builder.K > -2 || builder.J) {
                    throw new IllegalStateException("You cannot use customView() with a progress dialog");
                }
                // A View can have only one parent, so any existing parent must give it up before
                // the dialog adopts it.
                if (deleteCommonWordsDialogView.getParent() != null
                        && deleteCommonWordsDialogView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) deleteCommonWordsDialogView.getParent()).removeView(deleteCommonWordsDialogView);
                }
                builder.o = deleteCommonWordsDialogView;
                builder.G = false;
                builder.c(R.string.dialog_yes);
                builder.q = a6.b_2.b(activity, getResources().getColor(R.color.app_main_color));
                builder.O = true;
                builder.r = a6.b_2.b(activity, getResources().getColor(R.color.app_main_color));
                builder.P = true;
                // Both callbacks get this fragment so each can close the dialog through
                // dismissDialog.
                builder.u = new ClearDataCallback(AdvancedSettingsFragment.this);
                y5.g_2.a_2 negativeBuilder = builder.b(R.string.dialog_cancel);
                negativeBuilder.v = new DismissDialogCallback(AdvancedSettingsFragment.this);
                confirmDialog = new y5.g_2(negativeBuilder);
                // Outside touches are ignored and BackKeyListener consumes the back key, so the
                // dialog closes only through its callbacks or dismissDialog.
                confirmDialog.setCanceledOnTouchOutside(false);
                confirmDialog.setOnKeyListener(new BackKeyListener());
                confirmDialog.show();
                return true;
            }
        });
        CheckBoxPreference sharePreference = (CheckBoxPreference) findPreference("pref_key_share");
        sharePreference.setSummary(getString(R.string.pref_key_share, getString(com.zalrara.modulesystem.R.string.app_name)));
        // ShareClickListener returns true for every click, marking each one handled.
        sharePreference.setOnPreferenceClickListener(new ShareClickListener());
        // The vibration slider is hidden when EventBusHolder reports no vibrator; gesture typing
        // is hidden when the build config flag is false.
        if (!EventBusHolder.getInstance().hasVibrator()) {
            findPreference("pref_vibration_duration_settings").setVisible(false);
        }
        if (!resources.getBoolean(R.bool.config_gesture_input_enabled_by_build_config)) {
            findPreference("gesture_typing_settings").setVisible(false);
        }
        final SeekBarPreference longpress =
                (SeekBarPreference) findPreference("pref_key_longpress_timeout");
        // Each seek bar gets a value proxy that converts between slider positions and stored
        // values. A missing preference is skipped.
        if (longpress != null) {
            longpress.setValueProxy(new LongpressTimeoutAdapter(prefs, resources));
        }

        final SeekBarPreference haptic =
                (SeekBarPreference) findPreference("pref_vibration_duration_settings");
        if (haptic != null) {
            haptic.setValueProxy(new VibrationDurationAdapter(prefs, resources));
        }

        final SeekBarPreference audio =
                (SeekBarPreference) findPreference("pref_keypress_sound_volume");
        if (audio != null) {
            // The volume adapter needs AudioManager to play a sample keypress at the chosen level.
            final AudioManager am =
                    (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            audio.setValueProxy(new KeypressVolumeAdapter(prefs, resources, am));
        }
        // Sets the initial enabled state; onSharedPreferenceChanged repeats this after every
        // change.
        updateSoundSettingsEnabled();
        // Redraws the list so the visibility and summary changes made above show at once.
        getListView().getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows auto-correction and refreshes both summaries on every resume, so they match the
        // stored values each time the screen returns.
        autoCorrectionPreference.setVisible(true);
        // Refresh preference summary.
        updateAutoCorrectSummary();
        updateSuggestionSummary();
    }

    @Override
    public void onDestroy() {
        // The listener is removed and any open dialog is closed before super.onDestroy, so neither
        // outlives the fragment.
        final SharedPreferences prefs = getPreferenceManager().getSharedPreferences();
        prefs.unregisterOnSharedPreferenceChangeListener(this);
        dismissDialog();
        super.onDestroy();
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        // A SeekBarPreference opens its own dialog with this fragment. Every other type goes to
        // super.onDisplayPreferenceDialog.
        if (preference instanceof SeekBarPreference) {
            ((SeekBarPreference) preference).showDialog(this);
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }

    /**
     * Ignores PREF_SHARE_FILE_NAME and any key whose value getAll no longer holds, such as a
     * removed one. For other keys it mirrors selected booleans into SettingsService, schedules a
     * backup, applies per-key side effects, and refreshes the screen and host.
     */
    @Override
    public void onSharedPreferenceChanged(
            final SharedPreferences prefs, final String key) {
        if (key.equals("PREF_SHARE_FILE_NAME")) {
            // Do nothing.
            return;
        }
        Object object = prefs.getAll().get(key);
        if (object == null) {
            return;
        }
        SettingsService service = (SettingsService) ServiceManager2.getService(ServiceType.SERVICE_SETTING);
        // Only the string true counts as on; any other value, including a non-boolean such as a
        // float, reads as false. Example: a stored 0.5f gives the string 0.5, so newValue is
        // false, but only the six boolean keys in the switch below use it.
        boolean newValue = object.toString().equals("true");
        String newValueStr = object.toString();
        if (newValueStr.equals("true")) {
            newValue = true;
        } else if (newValueStr.equals("false")) {
            newValue = false;
        }
        try {
            // These keys skip the mirroring switch but still get the backup call and the refreshes
            // below.
            if (key.equals("pref_keyboard_layout") || key.equals("emoji_recent_keys") || key.startsWith("pref_keyboard_font") || key.equals("pref_apktheme_package_name") || key.equals("last_user_dictionary_write_time")) {
                // These keys are not mirrored into the settings service.
            } else {
                // Each case stores 1 or 0 in the matching SettingsService field and writes the
                // boolean to the service's own preferences.
                switch (key) {
                    case "pref_key_use_double_space_period":
                        service.useDoubleSpacePeriod = newValue == true ? 1 : 0;
                        service.prefs.edit().putBoolean("pref_key_use_double_space_period", newValue).apply();
                        break;
                    case "pref_sliding_key_input_preview":
                        service.slidingKeyInputPreview = newValue == true ? 1 : 0;
                        service.prefs.edit().putBoolean("pref_sliding_key_input_preview", newValue).apply();
                        break;
                    case "next_word_prediction":
                        service.nextWordPrediction = newValue == true ? 1 : 0;
                        service.prefs.edit().putBoolean("next_word_prediction", newValue).apply();
                        break;
                    case "pref_gesture_preview_trail":
                        service.gesturePreviewTrail = newValue == true ? 1 : 0;
                        service.prefs.edit().putBoolean("pref_gesture_preview_trail", newValue).apply();
                        break;
                    case "pref_key_block_potentially_offensive":
                        service.blockPotentiallyOffensive = newValue == true ? 1 : 0;
                        service.prefs.edit().putBoolean("pref_key_block_potentially_offensive", newValue).apply();
                        break;
                    case "gesture_input":
                        service.gestureInput = newValue == true ? 1 : 0;
                        service.prefs.edit().putBoolean("gesture_input", newValue).apply();
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Asks the Android backup service to schedule a backup for every change that gets this
        // far.
        new BackupManager(AppContextHolder.getInstance().getContext()).dataChanged();
        Resources res = AppContextHolder.getInstance().getContext().getResources();
        switch (key) {
            case "keyboard_size_setting":
                // Only sets a flag on the service; nothing in this method resizes the keyboard.
                service.keyboardSizeChanged = true;
                break;
            case "auto_correction_threshold":
            case "pref_auto_correct_settings":
                // Both auto-correction keys set the service's index and threshold fields to -1.
                service.autoCorrectionThresholdIndex = -1;
                service.autoCorrectionThreshold = -1;
                break;
            case "pref_emoji_key":
                KeyboardRefresher.refresh();
                break;
        }
        // These refreshes run for every handled key, not only for the keys whose state they show.
        updateAutoCorrectSummary();
        updateSuggestionSummary();
        res = AppContextHolder.getInstance().getContext().getResources();
        updateSoundSettingsEnabled();
        Activity settingsActivity = getActivity();
        // A SettingsActivity host is told about the change; any other host is not.
        if (settingsActivity instanceof SettingsActivity) {
            ((SettingsActivity) settingsActivity).onSettingsChanged();
        }
    }

    /**
     * The result of findIndexOfValue(...) indexes prefs_suggestion_visibilities, so it must fall within that
     * array's bounds.
     */
    public final void updateSuggestionSummary() {
        // findIndexOfValue returns -1 for a value not among the entry values, and that index would
        // throw here, so the stored value must be one of them.
        suggestionsPreference.setSummary(
                AppContextHolder.getInstance().getContext().getResources().getStringArray(
                        R.array.prefs_suggestion_visibilities)[suggestionsPreference.findIndexOfValue(
                        suggestionsPreference.getValue())]);
    }

    /**
     * Sets the host's title to advanced_settings. onDestroyView restores title_preferences unless
     * the activity is finishing.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Activity settingsActivity = getActivity();
        if (settingsActivity instanceof SettingsActivity) {
            ((SettingsActivity) settingsActivity).titleView.setText(R.string.advanced_settings);
        }
    }

    @Override
    public void onDestroyView() {
        Activity activity = getActivity();
        if (activity instanceof SettingsActivity && !activity.isFinishing()) {
            ((SettingsActivity) activity).titleView.setText(R.string.title_preferences);
        }
        super.onDestroyView();
    }

}
