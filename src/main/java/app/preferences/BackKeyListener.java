package app.preferences;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener
        implements DialogInterface.OnKeyListener {
    // Consumes the back key so the dialog cannot be dismissed with it.
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Every other key returns false and gets the dialog's default handling.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
