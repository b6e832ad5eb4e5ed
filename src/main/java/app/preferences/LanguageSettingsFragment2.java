/*
 * Builds a language settings screen in code for one language prefix: an auto-correction threshold
 * list and a next-word prediction checkbox, whose keys are both the prefix plus an underscore plus
 * a fixed name. Once both are built, the fragment registers through u.d() for shared preference
 * changes. When the threshold key changes, updateBigramEnabled re-reads the list's o0 and passes
 * the result to the checkbox's B. prefix must be assigned before onActivityCreated runs, because
 * both keys and the change filter are built from it.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.preference.SeekBarPreference;

import appcontext.AppContextHolder;

public class LanguageSettingsFragment2 extends androidx.preference.PreferenceFragmentCompat implements
        SharedPreferences.OnSharedPreferenceChangeListener {

    public String prefix;
    public ListPreference autoCorrectionThresholdPref;
    public CheckBoxPreference bigramPref;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        autoCorrectionThresholdPref = new ListPreference(getContext());
        // A null prefix is not rejected; string concatenation turns it into the key
        // null_auto_correction_threshold.
        autoCorrectionThresholdPref.D(prefix + "_" + "auto_correction_threshold");

        autoCorrectionThresholdPref.K = true;
        autoCorrectionThresholdPref.F(R.string.auto_correction);

        autoCorrectionThresholdPref.m0 = autoCorrectionThresholdPref.n
                .getResources().getTextArray(R.array.auto_correction_threshold_modes);
        autoCorrectionThresholdPref.n0 = autoCorrectionThresholdPref.n
                .getResources().getTextArray(R.array.auto_correction_threshold_mode_indexes);
        autoCorrectionThresholdPref.O();

        autoCorrectionThresholdPref.E(autoCorrectionThresholdPref.n
                .getString(R.string.auto_correction_summary));
        u.g.L(autoCorrectionThresholdPref);

        bigramPref = new CheckBoxPreference(getContext());
        bigramPref.D(prefix + "_" + "next_word_prediction");

        bigramPref.K = true;
        bigramPref.F(R.string.bigram_prediction);

        bigramPref.E(bigramPref.n
                .getString(R.string.bigram_prediction_summary));
        // This runs before the checkbox is passed to u.g.L, so its first state comes from whatever
        // o0 holds right after the list was set up.
        updateBigramEnabled();

        u.g.L(bigramPref);

        // Registration comes only after both fields are assigned, because the callback reaches
        // both of them through updateBigramEnabled.
        u.d().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // With a prefix of en, only en_auto_correction_threshold triggers a refresh; every other
        // key, including another prefix's threshold, is ignored. key must be non-null here.
        if (key.equals(prefix + "_" + "auto_correction_threshold")) {
            updateBigramEnabled();
        }
    }

    public final void updateBigramEnabled() {
        Context context = AppContextHolder.getInstance().getContext();
        String offString = context.getResources().getString(R.string.auto_correction_threshold_mode_index_off);
        String autoCorrectionIndex = autoCorrectionThresholdPref.o0;
        // equals is called on the off string, so a null o0 counts as not off and B gets true; only
        // an exact match with the off index passes false.
        bigramPref.B(!offString.equals(autoCorrectionIndex));
    }

    @Override
    public void onDestroyView() {
        // This pairs with the registration in onActivityCreated, so no change callback reaches
        // this fragment once its view is torn down.
        u.d().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundResource(R.color.white);
        C(0);
    }

    @Override
    public final void v(Preference preference)
    {
        // A SeekBarPreference opens its own dialog against this fragment, and any other preference
        // goes to the superclass v.
        if (preference instanceof SeekBarPreference) {
            SeekBarPreference seekBarPreference = (SeekBarPreference) preference;
            seekBarPreference.showDialog(this);
        }
        else {
            super.v(preference);
        }
    }

    @Override
    public final void B() {
        A(R.xml.prefs_language_settings);
    }
}
