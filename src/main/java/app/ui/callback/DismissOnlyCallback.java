package app.ui.callback;

import androidx.annotation.NonNull;

import dialog.ConfirmDialog;
import dialog.DialogAction;

public final class DismissOnlyCallback implements ConfirmDialog.DialogActionCallback {
    public final ConfirmDialog.DialogActionCallback next;

    public DismissOnlyCallback(ConfirmDialog.DialogActionCallback next) {
        this.next = next;
    }

    /**
     * Closes the dialog, then passes the same dialog and action to the chained callback, if any.
     */
    @Override
    public final void onAction(@NonNull ConfirmDialog dialog, @NonNull DialogAction action) {
        dialog.dismiss();
        if (next != null) this.next.onAction(dialog, action);
    }
}
