package display;

import android.app.UiModeManager;
import android.view.WindowManager;

/** The display the keyboard is shown on: its window manager, density, UI mode and state. */
public final class DisplayInfo {
    public static WindowManager windowManager;
    public static UiModeManager uiModeManager;
    public static float density;
    public static boolean screenOn = true;
    public static boolean hdmiPlugged;

    private DisplayInfo() {
    }

    /** The UI mode type (Configuration.UI_MODE_TYPE_*), 1 (normal) when unknown. */
    public static int getCurrentModeType() {
        return uiModeManager == null ? 1 : uiModeManager.getCurrentModeType();
    }
}
