package menupop;

import android.view.View;
import android.view.ViewGroup;

import popup.PopupController;

/** A popup shown in the menu's pop layer; its view carries it as tag. */
public final class PopItem {
    public final PopupController controller;
    public final View view;

    public PopItem(PopupController controller, View view) {
        this.controller = controller;
        this.view = view;
        view.setTag(this);
    }

    public void dismiss(ViewGroup parent) {
        parent.removeView(view);
        controller.onDetach();
    }
}
