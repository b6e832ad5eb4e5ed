package app.ui.callback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bralerix.ui.BaseActivity;

import dialog.ConfirmDialog;
import dialog.DialogAction;

import app.ad.Logger;

import app.ui.util.PermissionUtils;

public final class SettingsOpenListener implements ConfirmDialog.DialogActionCallback {
    public final BaseActivity activity;
    public final ConfirmDialog.DialogActionCallback next;

    public SettingsOpenListener(BaseActivity activity, ConfirmDialog.DialogActionCallback cb) {
        this.activity = activity;
        this.next = cb;
    }

    /**
     * Opens this app's system details screen, then closes the dialog and hands the action on.
     */
    @Override
    public final void onAction(@NonNull ConfirmDialog dialog, @NonNull DialogAction action) {
        Context context = activity;
        String tag = PermissionUtils.TAG;
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        // Yields a URI such as "package:" followed by this app's package name.
        intent.setData(Uri.parse(new StringBuilder("package:").append(context.getPackageName()).toString()));
        // 268435456, 1073741824 and 8388608 are NEW_TASK, NO_HISTORY and EXCLUDE_FROM_RECENTS.
        intent.addFlags(268435456);
        intent.addFlags(1073741824);
        intent.addFlags(8388608);

        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            Logger.logException(e);
        }

        dialog.dismiss();
        if (next != null) this.next.onAction(dialog, action);
    }

}
