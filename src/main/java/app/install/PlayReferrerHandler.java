package app.install;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.installreferrer.api.InstallReferrerClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Objects;

import app.event.EventParams;
import app.log.AppState;
import android.preference.PreferenceManager;
import app.tracker.ActivityTracker;

public final class PlayReferrerHandler {
    public Context context;
    public InstallReferrerClient referrerClient;

    public PlayReferrerHandler(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Reports the install referrer at most once per preferences store: the flag is set only after
     * tracking.
     */
    public static void handleReferrer(PlayReferrerHandler handler, Context context,
                                      String referrer) {
        Objects.requireNonNull(handler);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (preferences.getBoolean("PlayCampaignReceiver", false)) {
            AppState.log("PlayCampaignReceiver", "refer was pushed!");
            return;
        }
        // A null referrer leaves the flag unset, so a later call can still report.
        if (referrer != null) {
            try {
                String decoded = URLDecoder.decode(referrer, "UTF-8");
                if (TextUtils.isEmpty(decoded)) {
                    // An empty decoded value is sent as the literal text "null".
                    decoded = "null";
                }
                EventParams.TrackParams trackParams = new EventParams.TrackParams();
                trackParams.put("refer", decoded);
                ActivityTracker.trackEvent(context, "theme_install", "event", trackParams);
                preferences.edit().putBoolean("PlayCampaignReceiver", true).apply();
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
}
