/*
 * Dismisses the dialog on its callback and then, if a next callback is wrapped, passes it the same
 * dialog and action.
 */
package app.ui.callback;

import androidx.annotation.NonNull;

import y5.g_2;
import y5.b_2;

public final class DismissOnlyCallback implements g_2.d_2 {
    public final g_2.d_2 next;

    public DismissOnlyCallback(g_2.d_2 next) {
        this.next = next;
    }

    @Override
    public final void a(@NonNull g_2 dialog, @NonNull b_2 action) {
        dialog.dismiss();
        if (next != null) this.next.a(dialog, action);
    }
}
