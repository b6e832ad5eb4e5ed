package app.preferences;

import androidx.preference.Preference;

/**
 * Always returns true and does nothing else on a click.
 */
public final class ShareClickListener implements Preference.c_2 {
    public ShareClickListener() {
    }

    @Override
    public boolean a(final Preference preference) {
        return true;
    }
}
