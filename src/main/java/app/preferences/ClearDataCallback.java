/*
 * Handler for the clear-typing-data dialog. It shows the clear_data_success string as a toast,
 * then closes the fragment's confirmDialog through dismissDialog, which also nulls the field.
 */
package app.preferences;

import androidx.annotation.NonNull;

import com.ikeyboard.theme.pink.rgb.heart.R;
import appcontext.AppContextHolder;
import keyboard.menu.AppUtils;

public final class ClearDataCallback
        implements y5.g_2.d_2 {

    public final AdvancedSettingsFragment fragment;

    public ClearDataCallback(AdvancedSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(
            @NonNull final y5.g_2 dialog,
            @NonNull final y5.b_2 action) {
        AppUtils.showToast(AppContextHolder.getInstance().getContext().getString(R.string.clear_data_success));
        fragment.dismissDialog();
    }
}
