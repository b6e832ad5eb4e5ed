package rq;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bralerix.inputmethod.keyboard.ui.view.function.FunctionStripView;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;
import com.bralerix.plugin.keyboard.KeyboardLayout;
import com.ikeyboard.theme.pink.rgb.heart.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.suggest.InputSession;
import app.theme2.ThemeManager;
import keyboard.menu.AppUtils;
import panel.Panel;
import settings.SettingsService;

/**
 * The keyboard itself (the BOARD_INPUT panel): the function strip over the keys. A key types into
 * the input session's editor; shift, the symbols switch, delete and enter act as their names say.
 * In one-hand mode the keys narrow to one side.
 */
public final class BoardPanel extends Panel implements KeyboardView.OnKeyListener {
    public RelativeLayout root;
    public FunctionStripView functionStripView;
    public KeyboardView keyboardView;
    public View footView;
    public View localizeView;
    /** The suggested words the strip shows; empty when it shows the toolbar. */
    public final ArrayList<String> board = new ArrayList<>();
    public boolean shifted;
    public boolean symbols;

    @Override
    public boolean isAvailable() {
        return root != null && root.isShown();
    }

    @Override
    public View createView(ViewGroup parent) {
        Context context = parent.getContext();
        root = new RelativeLayout(context);
        root.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        functionStripView = new FunctionStripView(context);
        functionStripView.setId(R.id.function_strip_view);
        RelativeLayout.LayoutParams strip = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                AppUtils.adaptHeight(context.getResources().getDimensionPixelSize(R.dimen.suggestions_strip_height)));
        root.addView(functionStripView, strip);

        keyboardView = new KeyboardView(context);
        keyboardView.setId(R.id.keyboard_view);
        keyboardView.listener = this;
        RelativeLayout.LayoutParams keys = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                AppUtils.getKeyboardHeight());
        keys.addRule(RelativeLayout.BELOW, R.id.function_strip_view);
        root.addView(keyboardView, keys);

        localizeView = new View(context);
        RelativeLayout.LayoutParams localize = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        localize.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.keyboard_view);
        root.addView(localizeView, localize);

        footView = new View(context);
        RelativeLayout.LayoutParams foot = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        foot.addRule(RelativeLayout.BELOW, R.id.keyboard_view);
        root.addView(footView, foot);

        if (SettingsService.isOneHandMode()) {
            show();
        }
        return root;
    }

    @Override
    public void onStart() {
        reload();
    }

    /** Lays the keys out again for the field, the screen width and the keyboard's size. */
    public void reload() {
        if (keyboardView == null) {
            return;
        }
        Context context = keyboardView.getContext();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) keyboardView.getLayoutParams();
        params.height = AppUtils.getKeyboardHeight();
        int width = params.width > 0 ? params.width : AppUtils.getScreenWidth();
        keyboardView.setLayoutParams(params);
        keyboardView.setKeyboard(new KeyboardLayout(context, layoutFor(InputSession.instance.editorInfo),
                width, params.height), ThemeManager.getInstance().getTheme(context));
        applyShift();
    }

    private int layoutFor(EditorInfo info) {
        int inputClass = info == null ? 0 : info.inputType & InputType.TYPE_MASK_CLASS;
        if (inputClass == InputType.TYPE_CLASS_PHONE) {
            return symbols ? R.xml.kbd_phone_symbols : R.xml.kbd_phone;
        } else if (inputClass == InputType.TYPE_CLASS_NUMBER) {
            return R.xml.kbd_number;
        } else if (inputClass == InputType.TYPE_CLASS_DATETIME) {
            return R.xml.kbd_number_grid;
        }
        return symbols ? R.xml.kbd_symbols : R.xml.kbd_qwerty;
    }

    /** Shows the words in the strip, or its toolbar when there are none. */
    public void showSuggestions(List<String> words) {
        if (words != board) {
            board.clear();
            board.addAll(words);
        }
        if (functionStripView != null) {
            functionStripView.setSuggestions(board);
        }
    }

    /** One-hand mode: the keys take four fifths of the width, on the chosen side. */
    public void show() {
        if (keyboardView == null) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) keyboardView.getLayoutParams();
        params.width = AppUtils.getScreenWidth() * 4 / 5;
        params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(SettingsService.getHandMode() == 1 ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
        keyboardView.setLayoutParams(params);
        reload();
    }

    /** Back to the keys across the whole width. */
    public void hide() {
        if (keyboardView == null) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) keyboardView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        keyboardView.setLayoutParams(params);
        reload();
    }

    private void applyShift() {
        for (KeyboardLayout.KeyItem key : keyboardView.keyboard.keys) {
            if (key.label != null && key.label.length() == 1 && Character.isLetter(key.label.charAt(0))) {
                String label = key.label.toString();
                key.label = shifted ? label.toUpperCase(Locale.ROOT) : label.toLowerCase(Locale.ROOT);
            }
        }
        keyboardView.invalidate();
    }

    @Override
    public void onKey(KeyboardLayout.KeyItem key) {
        InputSession session = InputSession.instance;
        switch (key.code) {
            case -1:
                shifted = !shifted;
                applyShift();
                break;
            case -3:
                symbols = !symbols;
                reload();
                break;
            case -5:
                InputConnection connection = session.editor.connection;
                if (connection != null) {
                    CharSequence selected = connection.getSelectedText(0);
                    if (!TextUtils.isEmpty(selected)) {
                        session.editor.commitText("", 1, true);
                    } else {
                        session.editor.deleteSurroundingText(1, 0);
                    }
                }
                break;
            case 10:
                EditorInfo info = session.editorInfo;
                int action = info == null ? EditorInfo.IME_ACTION_NONE : info.imeOptions & EditorInfo.IME_MASK_ACTION;
                if (session.editor.connection != null && action > EditorInfo.IME_ACTION_NONE
                        && (info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) == 0) {
                    session.editor.connection.performEditorAction(action);
                } else {
                    session.editor.commitText("\n", 1, true);
                }
                break;
            default:
                if (key.label != null) {
                    session.editor.commitText(key.label, 1, true);
                }
                if (shifted) {
                    shifted = false;
                    applyShift();
                }
                break;
        }
    }
}
