package floating;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.InputRootView;

import app.service.ServiceManager2;
import app.service.ServiceType;
import keyboard.menu.AppUtils;
import settings.SettingsService;
import sticker2.KeyboardRefresher;

/**
 * The floating keyboard: while float mode is on, the keyboard area takes four fifths of the
 * screen's width and rises {@link #getOffset()} pixels above the bottom of the window; turning it
 * on or off lays the keys out again for the area.
 */
public final class FloatManager {
    private static final FloatManager INSTANCE = new FloatManager();

    public static FloatManager getInstance() {
        return INSTANCE;
    }

    static SettingsService settings() {
        return ServiceManager2.getService(ServiceType.SERVICE_SETTING);
    }

    public boolean isFloatEnabled() {
        return settings().isFloatMode();
    }

    public void setFloatEnabled(boolean enabled) {
        settings().setFloatMode(enabled);
        apply();
        KeyboardRefresher.refresh();
    }

    /** The floating keyboard's distance from the bottom of the window. */
    public int getOffset() {
        return isFloatEnabled() ? Math.round(80 * AppUtils.getContext().getResources().getDisplayMetrics().density) : 0;
    }

    public void onStartInputView(EditorInfo info, boolean restarting) {
        apply();
    }

    /** Lays the keyboard area out for the mode. */
    public void apply() {
        LatinIME ime = LatinIME.instance;
        InputRootView root = ime == null ? null : ime.viewManager.getRootView();
        if (root == null) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) root.keyboardArea.getLayoutParams();
        if (isFloatEnabled()) {
            params.width = AppUtils.getScreenWidth() * 4 / 5;
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.bottomMargin = getOffset();
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            params.bottomMargin = 0;
        }
        root.keyboardArea.setLayoutParams(params);
    }
}
