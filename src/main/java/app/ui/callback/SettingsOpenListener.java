/*
 * Opens the system app-details settings screen for this package from a dialog action, then
 * dismisses the dialog and passes the same dialog and action to the next callback, if there is
 * one.
 */
package app.ui.callback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bralerix.ui.BaseActivity;

import y5.g_2;
import y5.b_2;

import app.ad.Logger;

import app.ui.util.PermissionUtils;

public final class SettingsOpenListener implements g_2.d_2 {
    public final BaseActivity activity;
    public final g_2.d_2 next;

    public SettingsOpenListener(BaseActivity activity, g_2.d_2 cb) {
        this.activity = activity;
        this.next = cb;
    }

    @Override
    public final void a(@NonNull g_2 dialog, @NonNull b_2 action) {
        Context context = activity;
        String tag = PermissionUtils.TAG;
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        // The URI is "package:" followed by the package name; the settings action uses it to pick
        // the app.
        intent.setData(Uri.parse(new StringBuilder("package:").append(context.getPackageName()).toString()));
        // The settings screen opens in a new task that is not kept in the back stack or in
        // recents.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

        // If the screen cannot be started, the exception is logged and the dialog is still
        // dismissed.
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            Logger.logException(e);
        }

        dialog.dismiss();
        if (next != null) this.next.a(dialog, action);
    }

}
