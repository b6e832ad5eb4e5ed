/*
 * Click handler that does nothing but return true, so each click it receives is reported as
 * handled.
 */
package app.preferences;

import androidx.preference.Preference;

public final class ShareClickListener implements Preference.OnPreferenceClickListener {
    public ShareClickListener() {
    }

    @Override
    public boolean onPreferenceClick(final Preference preference) {
        return true;
    }
}
