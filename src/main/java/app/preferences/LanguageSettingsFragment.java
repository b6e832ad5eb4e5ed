/*
 * Lists one clickable preference per language held by LanguageManager and hands every click to the
 * hosting context, which onAttach casts to PreferenceClickListener.
 */
package app.preferences;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.ikeyboard.theme.pink.rgb.heart.R;
import language.LanguageItem;
import language.LanguageManager;

import java.util.ArrayList;

public class LanguageSettingsFragment extends PreferenceFragmentCompat {
    /**
     * Set in onAttach and cleared in onDetach; clicks reach the host through it.
     */
    public PreferenceClickListener listener;

    @Override
    public void B() {
        A(R.xml.prefs_auto_correct_settings);
    }

    @Override
    public void onActivityCreated(Bundle icicle) {
        super.onActivityCreated(icicle);
        LanguageManager languageItems = LanguageManager.getInstance();
        // Nothing is added when the manager or its language list is missing.
        if (languageItems == null || languageItems.languages == null) return;
        ArrayList<LanguageItem> items = languageItems.languages;
        for (LanguageItem item : items) {
            Preference preference = new Preference(getContext());
            // Every generated preference passes the same string to D, whatever its language.
            preference.D("pref_language_settings");
            String title = item.name;
            // z is written and m is called only when the name differs from the current z, so an
            // equal name leaves the preference untouched.
            if (!TextUtils.equals(title, preference.z)) {
                preference.z = title;
                preference.m();
            }
            preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Reads listener at click time, so each click goes to whichever host is
                    // attached then.
                    return listener.onPreferenceClick(preference);
                }
            });
            u.g.L(preference);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement PreferenceClickListener, or this cast throws
        // ClassCastException.
        listener = (PreferenceClickListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundResource(R.color.white);
        C(0);
    }
}
