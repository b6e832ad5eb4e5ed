package flags;

import android.view.inputmethod.EditorInfo;

import app.suggest.InputSession;
import keyboard.menu.AppUtils;

/**
 * State of the app around the keyboard: whether the keyboard types into this app itself (where its
 * entries that open this app are blocked) and whether the app's try-out page shows it.
 */
public final class AppFlags {
    private static boolean tryoutVisible;

    /** The AI chat page shows (between its onStart and onStop). */
    public static boolean isAiChatStarted;

    private AppFlags() {
    }

    /** The keyboard types into this app itself. */
    public static boolean isBlocked() {
        EditorInfo info = InputSession.instance.editorInfo;
        return info != null && AppUtils.getContext().getPackageName().equals(info.packageName);
    }

    /** The try-out page shows the keyboard: what is new waits to be shown until it is left. */
    public static boolean isTryout() {
        return tryoutVisible;
    }

    public static void setTryoutVisible(boolean visible) {
        tryoutVisible = visible;
    }
}
