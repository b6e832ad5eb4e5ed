/*
 * Dismisses the owning animator's popup, but only if one exists and is showing; otherwise running
 * it does nothing.
 */
package theme.effect;

import android.widget.PopupWindow;

public final class DismissPopupTask implements Runnable {
    public DismissPopupTask(ThemeIconAnimator animState) {
        this.owner = animState;
    }

    public final ThemeIconAnimator owner;

    @Override
    public final void run() {
        PopupWindow popupWindow = owner.popupWindow;
        if (popupWindow == null || !popupWindow.isShowing()) {
            return;
        }
        owner.popupWindow.dismiss();
    }
}
