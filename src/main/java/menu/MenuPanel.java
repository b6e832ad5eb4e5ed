package menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;


import app.menu.MenuItem;
import keyboard.menu.AppUtils;
import panel.Panel;

/** The keyboard menu (BOARD_MENU): it covers the keys and the strip while it shows. */
public final class MenuPanel extends Panel {
    public final MenuPresenter presenter = new MenuPresenter();
    public MenuView menuView;

    @Override
    public boolean isAvailable() {
        return menuView != null && menuView.isShown();
    }

    @Override
    public View createView(ViewGroup parent) {
        menuView = presenter.createMenu(parent.getContext(), parent);
        int height = AppUtils.getBoardHeight();
        menuView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return menuView;
    }

    /** A popup over the menu closes first on back. */
    @Override
    public boolean isDismissible() {
        if (menuView != null && menuView.getPopContainer().getChildCount() > 0) {
            menuView.dismissPopItems();
            return true;
        }
        return false;
    }

    @Override
    public void onShow() {
        if (menuView != null) {
            menuView.dismissPopItems();
            for (MenuItem item : menuView.items) {
                item.onDismiss();
            }
        }
    }
}
