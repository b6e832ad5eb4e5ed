package keyboard.menu;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.InputRootView;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;
import com.bralerix.plugin.manager.App;

import action.ActionEvent;
import app.launch.KeyboardViewManager;
import container.PanelContainer;
import controller.StickerController;
import panel.Panel;
import rq.BoardPanel;
import settings.SettingsService;

/**
 * The keyboard's panels and views as the rest of the app reaches them: each ActionEvent's panel is
 * shown in, or dismissed from, the container its event names. Everything answers null or false
 * while the input method is not running.
 */
public final class AppUtils {
    private AppUtils() {
    }

    static KeyboardViewManager viewManager() {
        LatinIME ime = LatinIME.instance;
        return ime == null ? null : ime.viewManager;
    }

    static PanelContainer container(ActionEvent event) {
        KeyboardViewManager manager = viewManager();
        return manager == null || manager.getKeyboardContainer() == null ? null
                : manager.getContainer(event.containerIndex);
    }

    /** Shows the event's panel on top of its container, or brings it back there with the intent. */
    public static void show(ActionEvent event, Intent intent) {
        PanelContainer container = container(event);
        if (container != null) {
            container.show(event, intent);
        }
    }

    public static void dismiss(ActionEvent event) {
        PanelContainer container = container(event);
        if (container != null) {
            container.dismiss(event);
        }
    }

    /** Whether the event's panel is in its container. */
    public static boolean isActionSet(ActionEvent event) {
        PanelContainer container = container(event);
        return container != null && container.isShown(event);
    }

    public static <T extends Panel> T getPanel(ActionEvent event) {
        KeyboardViewManager manager = viewManager();
        return manager == null ? null : manager.<T>getPanel(event);
    }

    /** Takes the keyboard container back to the keys, dismissing every panel over them. */
    public static void resetBoard() {
        PanelContainer container = container(ActionEvent.BOARD_INPUT);
        if (container == null) {
            return;
        }
        while (container.getPanels().size() > 1 && container.dismissTop()) {
        }
    }

    /** Hands a back press to the shown panels, as the back key does. */
    public static void goBack() {
        LatinIME ime = LatinIME.instance;
        if (ime != null) {
            ime.onKeyDown(android.view.KeyEvent.KEYCODE_BACK,
                    new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        }
    }

    /** Shows or hides the panels behind the keyboard (the back container). */
    public static void setPanelVisibility(int visibility) {
        PanelContainer container = container(ActionEvent.BACK_AI_LOVE);
        if (container != null) {
            container.getParent().setVisibility(visibility);
        }
    }

    public static BoardPanel board() {
        return getPanel(ActionEvent.BOARD_INPUT);
    }

    public static KeyboardView getKeyboardView() {
        BoardPanel board = board();
        return board == null ? null : board.keyboardView;
    }

    /** The keys' view, the keyboard's input view. */
    public static KeyboardView getInputView() {
        return getKeyboardView();
    }

    /** The view above the keys: the function strip. */
    public static View getHeadView() {
        BoardPanel board = board();
        return board == null ? null : board.functionStripView;
    }

    public static View getFootView() {
        BoardPanel board = board();
        return board == null ? null : board.footView;
    }

    /** The view that names the keyboard's language. */
    public static View getLocalizeView() {
        BoardPanel board = board();
        return board == null ? null : board.localizeView;
    }

    /** The height of the keys' area, from the keyboard size setting. */
    public static int getKeyboardHeight() {
        Context context = getContext();
        return Math.round(context.getResources().getDimension(com.ikeyboard.theme.pink.rgb.heart.R.dimen.keyboardHeight)
                * KeyboardView.sizeScale(context));
    }

    /** The height of the strip over the keys, scaled to the keyboard's size setting. */
    public static int getStripHeight() {
        return adaptHeight(getContext().getResources().getDimensionPixelSize(
                com.ikeyboard.theme.pink.rgb.heart.R.dimen.suggestions_strip_height));
    }

    /** The height of the keys with the strip over them: what the keyboard and the boards in its place take. */
    public static int getBoardHeight() {
        return getKeyboardHeight() + getStripHeight();
    }

    /** A height of the default keyboard scaled to the keyboard's size setting. */
    public static int adaptHeight(int height) {
        return Math.round(height * KeyboardView.sizeScale(getContext()));
    }

    /** In float mode, the distance of the floating keyboard from the window's top. */
    public static int getTopOffset() {
        KeyboardViewManager manager = viewManager();
        InputRootView root = manager == null ? null : manager.getRootView();
        return root == null ? 0 : root.keyboardArea.getTop();
    }

    public static int getScreenWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /** Split keys are offered on large screens and in landscape. */
    public static boolean isSplitSupported() {
        Context context = getContext();
        return SettingsService.isLargeScreen()
                || context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isKeyboardVisible() {
        LatinIME ime = LatinIME.instance;
        return ime != null && ime.isInputViewShown();
    }

    public static StickerController getStickerController() {
        return StickerController.instance;
    }

    /** Lays the keys out again for the keyboard's size (after a resize), then the window. */
    public static void refreshLayout() {
        BoardPanel board = board();
        if (board != null) {
            board.reload();
        }
        KeyboardViewManager manager = viewManager();
        if (manager != null && manager.getRootView() != null) {
            manager.getRootView().requestLayout();
        }
    }

    /** The input method's context while it runs, else the app's. */
    public static Context getContext() {
        LatinIME ime = LatinIME.instance;
        return ime != null ? ime : App.getContext();
    }

    public static void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
