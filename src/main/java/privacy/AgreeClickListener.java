/*
 * Records privacy consent by setting AppConfig.privacyAgreed to true, shows the agree toast, and
 * then dismisses the privacy dialog.
 */
package privacy;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import config.AppConfig;

import com.ikeyboard.theme.pink.rgb.heart.R;

public final class AgreeClickListener implements View.OnClickListener {
    public final Activity activity;

    public AgreeClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Set before the dialog is dismissed, so dismiss handling already sees the consent.
        AppConfig.privacyAgreed = true;
        Toast.makeText(this.activity, this.activity.getString(R.string.privacy_agree_toast), Toast.LENGTH_SHORT).show();
        PrivacyDialogs.dismissDialog(this.activity);
    }
}
