/*
 * Forwards a menu card's click to its item's click listener; the debounce timestamp is static in
 * MenuView, so all cards share one window and a quick second click on any card is dropped.
 */
package menu;

import android.view.View;

import app.menu.MenuItem;

public final class DebouncedClickListener implements View.OnClickListener {
    public final MenuItem item;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // ignores a click that follows the previous menu click within 200 ms
        if (System.currentTimeMillis() - MenuView.lastClickTime <= 200) {
            return;
        }
        MenuView.lastClickTime = System.currentTimeMillis();
        if (item.getClickListener() != null) {
            item.getClickListener().onClick();
        }
    }

    public DebouncedClickListener(MenuItem item) {
        this.item = item;
    }
}
