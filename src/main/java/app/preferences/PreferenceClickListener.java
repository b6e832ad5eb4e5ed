package app.preferences;

import androidx.preference.Preference;

/**
 * A single abstract method, so a lambda can implement it.
 */
public interface PreferenceClickListener {
    /**
     * Called when a Preference has been clicked.
     */
    boolean onPreferenceClick(Preference preference);
}
