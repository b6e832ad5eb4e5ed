/*
 * Dialog callback that only closes the fragment's confirmDialog through dismissDialog.
 * AdvancedSettingsFragment attaches it after setting the dialog_cancel text.
 */
package app.preferences;

import androidx.annotation.NonNull;

public final class DismissDialogCallback
        implements y5.g_2.d_2 {

    public final AdvancedSettingsFragment fragment;

    public DismissDialogCallback(AdvancedSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(
            @NonNull final y5.g_2 dialog,
            @NonNull final y5.b_2 action) {
        fragment.dismissDialog();
    }
}
