package popup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;


import keyboard.menu.AppUtils;
import panel.Panel;

/**
 * A menu popup shown as a panel over the keys, as the toolbar's clipboard and layout entries open
 * it (BOARD_CLIPBOARD, BOARD_LAYOUT).
 */
public final class PopupPanel extends Panel {
    public final PopupController controller;

    public PopupPanel(PopupController controller) {
        this.controller = controller;
    }

    @Override
    public boolean isAvailable() {
        return view != null && view.isShown();
    }

    @Override
    public View createView(ViewGroup parent) {
        View popup = controller.createView(parent.getContext());
        int height = AppUtils.getBoardHeight();
        popup.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return popup;
    }

    @Override
    public void onStart() {
        controller.onAttach(null);
    }

    @Override
    public void onHide() {
        controller.onDetach();
    }
}
