/*
 * A deferred task that looks up the strip's controller and updates it with the current user
 * configuration, passing false.
 */
package keyboard.search.ui;

import com.bralerix.inputmethod.keyboard.ui.view.function.FunctionStripView;

import app.prefs.UserPreferences;

public final class StripRefreshRunnable implements Runnable {

    public final FunctionStripView strip;

    @Override
    public void run() {
        FunctionStripView.getController(strip).update(UserPreferences.getInstance().getConfig(), false);
    }

    public StripRefreshRunnable(FunctionStripView strip) {
        this.strip = strip;
    }
}
