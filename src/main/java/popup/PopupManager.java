/*
 * Shared registry of popups. showPopup creates and shows a popup on first use and afterwards only
 * re-shows it, while dismissAll closes every tracked popup.
 */
package popup;

import android.view.View;

import java.util.ArrayList;

public final class PopupManager
{
    public static PopupManager INSTANCE = new PopupManager();

    public ArrayList<BasePopup> popups = new ArrayList<>();

    public void dismissAll() {
        if (popups != null && popups.size() > 0) {
            // Iterates a copy because each BasePopup.dismiss removes itself from popups, which
            // would break iteration over the live list.
            ArrayList<BasePopup> list = new ArrayList<>();
            // make a copy of popups
            list.addAll(this.popups);
            for (BasePopup p : list) {
                if (p != null)
                    p.dismiss();
            }
            list.clear();
            popups.clear();
        }
    }

    public void showPopup(View anchorView, BasePopup p) {
        if (anchorView == null)
            return;

        if (popups.contains(p)) {
            if (p.popupWindow == null || !p.popupWindow.isShowing())
                p.show(anchorView);
        } else {
            p.createContent(anchorView.getContext());
            p.show(anchorView);
            popups.add(p);
        }
    }
}
