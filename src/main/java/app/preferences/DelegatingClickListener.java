/*
 * Forwards a preference click to the host of the given SettingsFragment and returns that host's
 * result unchanged.
 */
package app.preferences;

import androidx.preference.Preference;

public final class DelegatingClickListener
        implements Preference.OnPreferenceClickListener {
    public final SettingsFragment owner;

    public DelegatingClickListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return this.owner.host.onPreferenceClick(preference);
    }
}
