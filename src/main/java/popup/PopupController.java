package popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import menupop.PopItem;

/**
 * A popup of the keyboard menu: its view is built anew each time it shows in the menu's pop
 * layer, filling it, and attaching tells it the title of the menu item that opened it.
 */
public abstract class PopupController {
    public boolean isShowing;
    public PopItem item;

    public abstract View createView(Context context);

    public final void show(Context context, ViewGroup parent, String title) {
        hide(parent);
        item = new PopItem(this, createView(context));
        parent.addView(item.view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        onAttach(title);
    }

    public final void hide(ViewGroup parent) {
        if (item != null) {
            PopItem shown = item;
            item = null;
            shown.dismiss(parent);
        }
    }

    public void onAttach(String title) {
        isShowing = true;
    }

    public void onDetach() {
        isShowing = false;
        item = null;
    }
}
