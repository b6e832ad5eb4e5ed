/*
 * Reacts to the clipboard panel's enable switch: turning it on restores the clear icon, after
 * which the guide overlay is toggled and the new state is stored as pref_clip_switch.
 */
package app.keyboard.panels;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.bralerix.plugin.manager.App;

import app.ad.PrefStore;
import clipboard.ClipboardHelper;

import java.util.Objects;

public final class ClipboardSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ClipboardPanel panel;

    public ClipboardSwitchListener(ClipboardPanel clipboardPanel) {
        this.panel = clipboardPanel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        final ClipboardPanel clipboardPanel = this.panel;
        Bundle bundle = new Bundle();
        bundle.putString("pkgName", App.getContext().getPackageName());
        bundle.putString("themeVersion", "20180126");
        bundle.putString("state", isChecked ? "on" : "off");
        if (isChecked) {
            clipboardPanel.clearIcon.setEnabled(true);
            clipboardPanel.clearIcon.setAlpha(1.0f);

        }
        // Without a clipboard helper, the guide and the preference are left unchanged. For
        // example, turning the switch on while the guide from createView is visible enables the
        // icon, hides the guide and stores true. Turning it off with the guide hidden runs
        // showGuide, which disables and dims the icon again, and stores false.
        if (clipboardPanel.clipboardManager != null) {
            View view = clipboardPanel.guideView;
            // An absent or hidden guide is shown, and a visible one is hidden.
            if (view == null || view.getVisibility() != View.VISIBLE) {
                clipboardPanel.showGuide();
            } else {
                clipboardPanel.guideView.setVisibility(View.GONE);
            }
            ClipboardHelper clipboardHelper = clipboardPanel.clipboardManager;
            Objects.requireNonNull(clipboardHelper);
            PrefStore.putBoolean("pref_clip_switch", isChecked);
        }
    }
}
