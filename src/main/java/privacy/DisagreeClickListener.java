/*
 * Records a refusal by setting AppConfig.privacyAgreed to false, dismisses the privacy dialog,
 * then shows the decline toast using the activity as the context.
 */
package privacy;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import config.AppConfig;

import com.ikeyboard.theme.pink.rgb.heart.R;

public final class DisagreeClickListener implements View.OnClickListener {
    public final Activity activity;

    public DisagreeClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppConfig.privacyAgreed = false;
        PrivacyDialogs.dismissDialog(this.activity);
        Toast.makeText(this.activity, this.activity.getString(R.string.privacy_no_toast), Toast.LENGTH_SHORT).show();
    }
}
