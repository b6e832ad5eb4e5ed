/*
 * Builds the keyboard menu: creates a MenuView, fills it with items from a helper bound to that
 * view's pop container, passes the listener on and keeps only a weak reference to the view. Each
 * call replaces the helper and the reference, so both track the latest menu.
 */
package menu;

import android.content.Context;
import android.view.ViewGroup;

import app.keyboard.menu.KeyboardMenuBuilder;
import app.menu.MenuItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class MenuPresenter {
    public WeakReference<MenuView> menuRef;
    public KeyboardMenuBuilder popHelper;
    public MenuListener listener;

    public final MenuView createMenu(final Context context, ViewGroup parent) {
        MenuView menu = new MenuView(context, parent);
        // Built on each menu's own pop container, so its popups open in the menu that shows.
        popHelper = new KeyboardMenuBuilder(menu.getPopContainer());
        ArrayList<MenuItem> items = popHelper.buildMenuItems(context);
        menu.setItems(items);
        menu.setMenuListener(listener);
        menuRef = new WeakReference<>(menu);
        return menu;
    }


    public interface MenuListener {
    }

}
