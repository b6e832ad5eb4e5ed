package settings.panel;

import android.view.KeyEvent;

import app.suggest.InputSession;

import appcontext.AppContextHolder;

// Sends a delete key and reschedules itself every 100 ms until removed from the handler
public final class DeleteRepeater implements Runnable {
    @Override
    public final void run() {
        // Removing first means an extra run() call replaces the pending post instead of doubling
        // the rate.
        AppContextHolder.getInstance().getMainHandler().removeCallbacks(this);
        InputSession.instance.editor.sendKeyCode(KeyEvent.KEYCODE_DEL);
        AppContextHolder.getInstance().getMainHandler().postDelayed(this, 100L);
    }
}
