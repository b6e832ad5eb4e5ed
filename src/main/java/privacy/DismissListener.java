/*
 * When the privacy dialog is dismissed, asks the callback to show its activate popup. The callback
 * must be an ActivityCallbackAdapter, or the cast throws.
 */
package privacy;

import android.content.DialogInterface;

import app.callbacks3.ActivityCallbackAdapter;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final PrivacyDialogs.Callback callback;

    public DismissListener(PrivacyDialogs.Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (this.callback != null) ((ActivityCallbackAdapter) this.callback).showActivatePopup();
    }
}
