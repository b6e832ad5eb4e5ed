package com.android.inputmethod.latin;

import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import action.ActionEvent;
import app.launch.KeyboardViewManager;
import app.suggest.InputSession;
import app.suggest.SuggestionController;
import clipboard.ClipboardHelper;
import app.theme2.CameraPermissionHelper;
import engine.DictionaryFacade;
import event.EventMsg;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import container.PanelContainer;
import panel.Panel;
import rq.BoardPanel;

/**
 * The input method service. Its window is the input view that KeyboardViewManager builds and whose
 * containers hold the keyboard's panels; the keys type through the SuggestionController into the
 * InputSession, which follows the field that input starts on. The running service is reached
 * through {@link #instance}.
 */
public class LatinIME extends InputMethodService {
    public static LatinIME instance;

    public final KeyboardViewManager viewManager = new KeyboardViewManager();
    public final InputSession inputSession = InputSession.instance;
    /** Composes the typed words and offers their suggestions. */
    public SuggestionController suggestionController;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        suggestionController = new SuggestionController(new DictionaryFacade(this));
        // The clips copied while the keyboard runs are kept for its clipboard.
        ClipboardHelper.getInstance();
        viewManager.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateInputView() {
        viewManager.onCreateView(this);
        return viewManager.getRootView();
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        inputSession.service = this;
        inputSession.startInput(getCurrentInputConnection(), attribute);
        viewManager.onStartInput(attribute);
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        viewManager.onDetach();
        viewManager.onStartInputView(info, restarting);
        // A camera theme asks for the camera (within the remote switch, count and cooldown).
        CameraPermissionHelper.showCameraPermissionPrompt(this);
    }

    @Override
    public void onFinishInputView(boolean finishingInput) {
        viewManager.onPause();
        super.onFinishInputView(finishingInput);
    }

    @Override
    public void onFinishInput() {
        inputSession.finishInput();
        super.onFinishInput();
    }

    @Override
    public void onWindowShown() {
        super.onWindowShown();
        viewManager.onShow();
    }

    @Override
    public void onWindowHidden() {
        viewManager.onHide();
        super.onWindowHidden();
    }

    @Override
    public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd,
                                  int candidatesStart, int candidatesEnd) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);
        inputSession.updateSelection(newSelStart, newSelEnd, candidatesEnd);
        viewManager.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        viewManager.onConfigurationChanged(newConfig);
    }

    /** Back first goes to the shown panels, which may close a popup or themselves. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && isInputViewShown()
                && handleBack()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The top panel of each container, from the uppermost layer down, may take the back press
     * (isDismissible); otherwise a panel shown over the keys closes.
     */
    private boolean handleBack() {
        for (int index : new int[]{5, 4, 3, 2, 1, 0}) {
            PanelContainer container = viewManager.getContainer(index);
            Panel top = container == null ? null : container.getPanels().peek();
            if (top != null && top.isDismissible()) {
                return true;
            }
        }
        PanelContainer keyboard = viewManager.getContainer(0);
        return keyboard != null && keyboard.getPanels().size() > 1 && keyboard.dismissTop();
    }

    /** The field the keys type into: a panel's own field while it holds the input (SolreRaEditView, the search bar). */
    @Override
    public EditorInfo getCurrentInputEditorInfo() {
        EditorInfo own = inputSession.editorInfo;
        return own != null && inputSession.editor.inputConnection != super.getCurrentInputConnection()
                ? own : super.getCurrentInputEditorInfo();
    }

    /** The panels set the theme their views inflate with on the running service (AppUtils.getContext()). */
    @Override
    public void setTheme(int theme) {
        if (getWindow() == null) {
            super.setTheme(theme);
        } else {
            getBaseContext().setTheme(theme);
        }
    }

    /** Builds the keyboard again, after a change of its layout mode. */
    public void reloadKeyboard() {
        BoardPanel board = viewManager.getPanel(ActionEvent.BOARD_INPUT);
        if (board != null) {
            board.reload();
        }
    }

    /** Messages of the keyboard's panels: 5 closes the search bar, 17 and 52 (an AI reply) type the text they carry. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsg event) {
        switch (event.type) {
            case 5: {
                BoardPanel board = viewManager.getPanel(ActionEvent.BOARD_INPUT);
                if (board != null) {
                    board.closeSearch();
                }
                break;
            }
            case 17:
            case 52:
                if (event.obj instanceof String) {
                    inputSession.commitText((String) event.obj);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        viewManager.onDestroy();
        suggestionController.workerHandler.getLooper().quitSafely();
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
