/*
 * Shows an About screen with the app name and version, rating and update rows that both call
 * RateAppHelper.openRating, a privacy row that opens a web page, and a hidden device-info dump
 * reached by tapping the version row repeatedly. Version-row taps are counted in tapCount, and
 * each tap that does not trigger the dump re-arms resetTapRunnable on the handler 500 ms ahead.
 * onStop cancels that pending runnable. When the pref_developer_options preference is true,
 * onCreate adds a clickable row to container that starts DeveloperOptionsActivity.
 */
package com.bralerix.ui.settings;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.h0_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.ui.BaseActivity;
import com.bralerix.ui.DeveloperOptionsActivity;

import config.BuildFlags;
import config.AppConfig;
import app.ad.DeviceInfo;
import app.ad.PrefStore;
import app.aichat.adapter.MenuClickListener;
import app.task.DispatchRunnable;
import app.ui.util.RateAppHelper;
import app.ui.util.StatusBarStyler;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    public static final int INITIAL_TAP_COUNT;

    public LinearLayoutCompat container;

    /**
     * Counts version-row taps; the dump fires on the tap that finds it at 9, so from 0 the tenth
     * tap triggers it: taps one to nine raise it 0 to 9, the tenth sees 9.
     */
    public int tapCount = 0;
    /**
     * Built with the looper of the thread that constructs the activity, and used only to delay
     * resetTapRunnable.
     */
    public final Handler handler = new Handler();
    /**
     * Posted 500 ms after each counted tap; only one copy is pending at a time because it is
     * removed before every post.
     */
    public final DispatchRunnable resetTapRunnable = new DispatchRunnable(this, 3);

    static {
        INITIAL_TAP_COUNT = 0;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.about_rating_btn) {
            RateAppHelper.openRating(this);
        } else if (view.getId() == R.id.about_update_btn) {
            RateAppHelper.openRating(this);
        } else if (view.getId() == R.id.about_version_btn) {
            // repeated quick taps on the version entry dump device info
            if (tapCount == 9) {
                // Reset before building the text, so the next dump again needs ten taps even if
                // building, logging or copying below throws.
                tapCount = 0;
                try {
                    // Any exception here, including one from getResult on a token Task that has
                    // not completed, lands in the catch below and the dump is skipped.
                    String deviceInfo = "PackageName = com.ikeyboard.theme.pink.rgb.heart\n" +
                            "DeviceUID = " + AppConfig.getDeviceUid() + '\n' +
                            "FCM Token = " + FirebaseMessaging.getInstance().getToken().getResult() + '\n' +
                            "Version = 9.5.6_1205" + '\n' +
                            "VersionCode = 3" + '\n' +
                            "Channel = " + AppConfig.channel + '\n' +
                            "Kola SDKVersion = " + "7.3.0.0" + '\n' +
                            "Kola AppKey = " + AppConfig.kolaAppKey + '\n' +
                            DeviceInfo.getInfo() + '\n';
                    // The dump is logged and copied to the clipboard only when Log.ERROR is
                    // enabled for the tag.
                    if (Log.isLoggable("KikaTech", Log.ERROR)) {
                        Log.e("KikaTech", "device info: " + deviceInfo);
                        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, deviceInfo));
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                tapCount = tapCount + 1;
                // Removing the pending runnable before posting restarts the 500 ms window on every
                // tap rather than stacking posts.
                this.handler.removeCallbacks(this.resetTapRunnable);
                this.handler.postDelayed(this.resetTapRunnable, 500L);
            }
        } else if (view.getId() == R.id.ll_privacy) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://policy.example/privacy-policy-en.html"));
                // NEW_TASK lets the viewer app open in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint({"SetTextI18n", "WrongViewCast"})
    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_about);
        ((Toolbar) findViewById(R.id.toolBar)).setNavigationOnClickListener(new MenuClickListener(this, 4));

        // container is where the developer-options row is appended below, after the layout's own
        // rows.
        container = (LinearLayoutCompat) findViewById(com.appsflyer.R.id.container);

        View rateAppView = (LinearLayout) findViewById(R.id.about_rating_btn);
        View updateCheckView = (LinearLayout) findViewById(R.id.about_update_btn);
        View versionView = (LinearLayout) findViewById(R.id.about_version_btn);
        TextView versionTextView = (TextView) findViewById(R.id.version_text_tv);
        String appName = getString(com.zalrara.modulesystem.R.string.app_name);
        String versionName = "9.5.6_1205";
        // Produces the app name, one space, then the about_version_txt string.
        versionTextView.setText(String.format("%1$s %2$s", appName, getString(R.string.about_version_txt)));
        ((TextView) findViewById(R.id.version_num_tv)).setText(String.format("%1$s(%2$s)", versionName, String.valueOf(3)));

        rateAppView.setOnClickListener(this);
        updateCheckView.setOnClickListener(this);
        versionView.setOnClickListener(this);

        findViewById(R.id.ll_privacy).setOnClickListener(this);

        int buildFlags = BuildFlags.flags;
        // add developer options entry when it is enabled in preferences
        if (PrefStore.getBoolean("pref_developer_options", false)) {
            AppCompatTextView appCompatTextView = new AppCompatTextView(this);
            appCompatTextView.setText("Developer Options");
            LinearLayout.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The layout params place the row within container, while setGravity on the next line
            // places the text inside the row.
            layoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            appCompatTextView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            appCompatTextView.setMinHeight(h0_2.b(this, 56.0f));

            int dpToPx = h0_2.b(this, 16.0f);
            appCompatTextView.setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
            container.addView(appCompatTextView, layoutParams);
            appCompatTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The application context is used only to name the target class; the start
                    // goes through this activity, so no NEW_TASK flag is needed.
                    Context applicationContext = view.getContext().getApplicationContext();
                    Intent intent = new Intent(applicationContext, DeveloperOptionsActivity.class);
                    // SINGLE_TOP reuses DeveloperOptionsActivity when it is already on top instead
                    // of stacking a second copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    AboutActivity.this.startActivity(intent);
                }
            });
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home button finishes with any shared-element transition, and the item is still
        // passed to super, whose result is returned.
        if (menuItem.getItemId() == android.R.id.home) {
            supportFinishAfterTransition();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cancels the pending runnable when the screen leaves view; tapCount keeps its current
        // value.
        this.handler.removeCallbacks(this.resetTapRunnable);
    }

    @Override
    public final void openRating() {
        // This BaseActivity hook only applies StatusBarStyler's default style to this activity.
        StatusBarStyler.INSTANCE.applyDefaultStyle(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final String getPageTitle() {
        return null;
    }

    @Override
    public final View getRootLayout() {
        return findViewById(R.id.root_layout);
    }
}
