/*
 * Back key handler for the privacy dialog. When the dialog is not cancelable, Back dismisses it,
 * shows the decline toast and consumes the key. Other keys, and any key on a cancelable dialog,
 * return false so the dialog handles them as usual.
 */
package privacy;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.Toast;

import com.ikeyboard.theme.pink.rgb.heart.R;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final boolean cancelable;
    public final Activity activity;

    public BackKeyListener(boolean cancelable, Activity activity) {
        this.cancelable = cancelable;
        this.activity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !this.cancelable) {
            // AppConfig.privacyAgreed is left unchanged here, unlike on the disagree button.
            PrivacyDialogs.dismissDialog(this.activity);
            Toast.makeText(this.activity, this.activity.getString(R.string.privacy_no_toast), Toast.LENGTH_SHORT).show();
            return true;
        } else {
            return false;
        }
    }
}
