/*
 * Stand-in shared by the ad-network stand-ins in stubs/java (AdMob, AppLovin MAX, TopOn, Vungle,
 * Chartboost, Kwai, Mintegral). Not an SDK: ad services are not rebuilt here. It gives every stand-in
 * the same plain behaviour: a request fills on the main thread, a full-screen ad shows as a plain
 * placeholder screen (a dialog over the activity) with a Close button, a banner or native ad shows as
 * a plain placeholder view, and each impression pays a fixed small revenue. No network is used.
 */
package standin.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class StandInAds {
    /** Revenue paid for one impression, in micros of a US dollar (0.002 USD). */
    public static final long REVENUE_MICROS = 2000L;
    public static final String CURRENCY = "USD";
    public static final String NETWORK_NAME = "StandIn";
    public static final String TITLE = "Stand-in ad";
    public static final String BODY = "A placeholder ad: no ad network runs in this build.";
    public static final String CALL_TO_ACTION = "Open";
    public static final String ICON_URL = "standin://icon";
    public static final String IMAGE_URL = "standin://image";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAds() {
    }

    public static double revenue() {
        return REVENUE_MICROS / 1_000_000.0;
    }

    /** Runs the callback on the main thread, after the current call returns. */
    public static void post(Runnable r) {
        MAIN.post(r);
    }

    /** An ad unit id that is empty can't fill; any other id fills. */
    public static boolean fills(String unitId) {
        return unitId != null && !unitId.trim().isEmpty();
    }

    /** A solid rounded shape: the icon or image of a stand-in ad. */
    public static Drawable shape(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(8f);
        d.setSize(96, 96);
        return d;
    }

    public static Drawable icon() {
        return shape(0xFF3F51B5);
    }

    public static Drawable image() {
        return shape(0xFF9FA8DA);
    }

    /** The plain view of a banner or native stand-in: a labelled grey strip. */
    public static TextView banner(Context context, String label) {
        TextView v = new TextView(context);
        v.setText(label);
        v.setTextColor(Color.BLACK);
        v.setGravity(Gravity.CENTER);
        v.setBackgroundColor(0xFFE0E0E0);
        v.setMinHeight(48);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    /** Receives what happens to a full-screen placeholder. */
    public interface ScreenListener {
        void onShown();

        void onClicked();

        /** The user closed the screen: watched is true, as a stand-in ad always plays to its end. */
        void onClosed(boolean watched);
    }

    /**
     * Shows a full-screen placeholder over the activity. Returns false (and shows nothing) when the
     * activity is gone.
     */
    public static boolean showScreen(Activity activity, String label, final ScreenListener listener) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(0xFF263238);
        TextView text = new TextView(activity);
        text.setText(TITLE + "\n" + label);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(v -> listener.onClicked());
        Button close = new Button(activity);
        close.setText("Close");
        close.setTag("standin_ad_close");
        root.addView(text);
        root.addView(close);
        dialog.setContentView(root);
        final boolean[] closed = {false};
        Runnable finish = () -> {
            if (!closed[0]) {
                closed[0] = true;
                listener.onClosed(true);
            }
        };
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(d -> finish.run());
        dialog.show();
        listener.onShown();
        return true;
    }

    /** Runs an action once, when a view holding a loaded ad is first on screen (the impression). */
    public static final class FirstShow {
        private Runnable action;

        public void set(View view, Runnable action) {
            this.action = action;
            if (view.isAttachedToWindow()) run();
        }

        /** Call from the view's onAttachedToWindow. */
        public void run() {
            Runnable r = action;
            action = null;
            if (r != null) r.run();
        }
    }

    /** Click listener that reports a click on a placeholder view. */
    public static View.OnClickListener clicks(Runnable onClick) {
        return v -> onClick.run();
    }
}
