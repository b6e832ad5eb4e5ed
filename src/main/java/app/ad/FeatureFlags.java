package app.ad;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.ikeyboard.theme.pink.rgb.heart.R;

import clipboard.InputUtils;
import clipboard.StickerManager;
import keyboard.menu.AppUtils;

/** Feature switches of the keyboard. */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    /** The AI reply bar ("rizz master"): on unless the keyboard menu's switch turned it off. */
    public static boolean isSolreRaEnabled() {
        Context context = AppUtils.getContext();
        String off = context.getString(R.string.auto_correction_threshold_mode_index_off);
        String status = PreferenceManager.getDefaultSharedPreferences(context).getString("menu_ai_love",
                context.getString(R.string.auto_correction_threshold_mode_index_modest));
        return !off.equals(status);
    }

    /** Whether stickers can be offered: the sticker store is loaded and holds stickers. */
    public static boolean checkAvailable() {
        StickerManager manager = StickerManager.getInstance();
        return manager.isAvailable() && manager.isReady();
    }

    /**
     * Whether a chosen resource ([type] "sound", ...) can be applied now: only while this keyboard is
     * enabled and the default one; else the input settings open to turn it on.
     */
    public static boolean canApply(Activity activity, String type, String name, String key) {
        if (!InputUtils.isImeDisabled(activity)) {
            return true;
        }
        InputUtils.openInputSettings(activity);
        return false;
    }

    /** Whether the soft keyboard is up over this activity (the view is one of its fields). */
    public static boolean isSoftInputShown(Activity activity, View view) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.ime());
    }

    /** Hides the soft keyboard of this activity's window. */
    public static void hideSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        View target = focus != null ? focus : activity.getWindow().getDecorView();
        if (imm != null) {
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    /** Shows the soft keyboard for [view] (which has focus). */
    public static void showKeyboard(android.content.Context context, android.view.View view) {
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * The interstitial a page shows as it closes (the AI chat's back and close). Ads are a stand-in here,
     * and the ad config (res/raw/ad_config.json) names no exit slot for the AI chat, so none shows.
     */
    public static void showAdOnExit(Activity activity) {
    }

    /** The same check while the AI chat is busy answering: no slot is configured for it, so nothing shows. */
    public static void check(Activity activity) {
    }

    public static boolean isPortrait() {
        return AppUtils.getContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
}
