/*
 * Base for popups tracked by PopupManager. A subclass fills popupWindow in createContent, show
 * displays it, and dismiss closes it and unregisters the popup.
 */
package popup;

import android.content.Context;
import android.view.View;

public abstract class BasePopup {
    public DismissablePopupWindow popupWindow;

    public abstract void createContent(Context context);

    public abstract void show(View view);

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            try {
                popupWindow.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Removal and clearing run even when the window was never shown, so a later showPopup
        // rebuilds the content from scratch.
        PopupManager.INSTANCE.popups.remove(this);
        popupWindow = null;
    }
}
