package rq;

import android.content.Context;
import android.os.SystemClock;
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
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import app.service.ServiceManager2;
import app.service.ServiceType;
import app.suggest.InputSession;
import app.suggest.KeyInputEvent;
import app.suggest.SuggestionController;
import app.suggest.SuggestionListener;
import com.android.inputmethod.core.dictionary.internal.UserBinaryDictionary;
import com.android.inputmethod.latin.LatinIME;
import engine.DictionaryFacade;
import results.SuggestionResults;
import app.theme2.ThemeManager;
import keyboard.menu.AppUtils;
import keyboard.search.ui.SearchBarView;
import mode.ModeChecker;
import panel.Panel;
import settings.SettingsService;

/**
 * The keyboard itself (the BOARD_INPUT panel): the function strip over the keys. A key types into
 * the input session's editor; shift, the symbols switch, delete and enter act as their names say.
 * In one-hand mode the keys narrow to one side.
 */
public final class BoardPanel extends Panel implements KeyboardView.OnKeyListener, SuggestionListener,
        FunctionStripView.OnWordPickedListener {
    /** How long typing may go on before the words of what is typed are looked up, in ms. */
    public static final int SUGGESTION_DELAY = 100;

    public RelativeLayout root;
    public FunctionStripView functionStripView;
    public KeyboardView keyboardView;
    public View footView;
    public View localizeView;
    /** The search bar over the strip, made when search is first opened. */
    public SearchBarView searchBar;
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
                AppUtils.getStripHeight());
        root.addView(functionStripView, strip);
        functionStripView.wordListener = this;
        SuggestionController controller = controller();
        if (controller != null) {
            controller.listenerHandler.obtainMessage(2016, new WeakReference<SuggestionListener>(this)).sendToTarget();
        }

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

    /**
     * Lays the keys out again for the field, the layout mode and the keyboard's size: in one-hand
     * mode the keys take four fifths of the width, on the chosen side, as the floating keyboard
     * does; split, the rows have a gap of a fifth of the width in the middle.
     */
    public void reload() {
        if (keyboardView == null) {
            return;
        }
        Context context = keyboardView.getContext();
        // The strip follows the keyboard's size too, as the keyboard area (InputRootView) does.
        functionStripView.getLayoutParams().height = AppUtils.getStripHeight();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) keyboardView.getLayoutParams();
        params.height = AppUtils.getKeyboardHeight();
        int hand = SettingsService.getHandMode();
        int width = hand != 0 || ModeChecker.isFloatMode() ? AppUtils.getScreenWidth() * 4 / 5 : AppUtils.getScreenWidth();
        params.width = hand != 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT;
        params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        if (hand != 0) {
            params.addRule(hand == 1 ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        SettingsService settings = ServiceManager2.getService(ServiceType.SERVICE_SETTING);
        int gap = AppUtils.isSplitSupported() && settings.isSplitMode() ? width / 5 : 0;
        keyboardView.setLayoutParams(params);
        keyboardView.setKeyboard(new KeyboardLayout(context, layoutFor(InputSession.instance.editorInfo),
                width, params.height, gap), ThemeManager.getInstance().getTheme(context));
        SuggestionController controller = controller();
        if (controller != null) {
            controller.keyboardLayout = keyboardView.keyboard;
        }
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

    /**
     * Opens the search bar over the strip (the toolbar's search entry): the keys then type into
     * its field until it closes.
     */
    public void openSearch() {
        if (root == null) {
            return;
        }
        if (searchBar == null) {
            searchBar = new SearchBarView(root.getContext());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    functionStripView.getLayoutParams().height);
            root.addView(searchBar, params);
        } else {
            searchBar.setVisibility(View.VISIBLE);
        }
    }

    /** Closes the search bar; the keys type into the field again. */
    public void closeSearch() {
        if (searchBar != null && searchBar.getVisibility() == View.VISIBLE) {
            searchBar.setVisibility(View.INVISIBLE);
        }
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
        reload();
    }

    /** Back to the keys across the whole width. */
    public void hide() {
        reload();
    }

    private void applyShift() {
        keyboardView.keyboard.id.mode = shifted ? 1 : 0;
        for (KeyboardLayout.KeyItem key : keyboardView.keyboard.keys) {
            if (key.label != null && key.label.length() == 1 && Character.isLetter(key.label.charAt(0))) {
                String label = key.label.toString();
                key.label = shifted ? label.toUpperCase(Locale.ROOT) : label.toLowerCase(Locale.ROOT);
            }
        }
        keyboardView.invalidate();
    }

    /** The suggestion controller of the running keyboard, or null outside it. */
    private static SuggestionController controller() {
        LatinIME ime = LatinIME.instance;
        return ime == null ? null : ime.suggestionController;
    }

    /** Asks for the words of what is typed now, after the delay (ms) typing may still cut short. */
    private static void updateSuggestions(SuggestionController controller) {
        controller.scheduleUpdate(SUGGESTION_DELAY);
    }

    @Override
    public void onKey(KeyboardLayout.KeyItem key) {
        InputSession session = InputSession.instance;
        SuggestionController controller = controller();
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
                if (controller != null && session.keyboard.isComposingWord()) {
                    session.keyboard.deleteLast();
                    session.editor.setComposingText(session.keyboard.getTypedWord());
                    controller.refresh();
                    updateSuggestions(controller);
                    break;
                }
                InputConnection connection = session.editor.inputConnection;
                if (connection != null) {
                    CharSequence selected = connection.getSelectedText(0);
                    if (!TextUtils.isEmpty(selected)) {
                        session.editor.commitText("", 1, true);
                    } else {
                        session.editor.deleteSurroundingText(1, 0);
                    }
                }
                if (controller != null) {
                    controller.refresh();
                }
                break;
            case 10:
                EditorInfo info = session.editorInfo;
                int action = info == null ? EditorInfo.IME_ACTION_NONE : info.imeOptions & EditorInfo.IME_MASK_ACTION;
                if (session.editor.inputConnection != null && action > EditorInfo.IME_ACTION_NONE
                        && (info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) == 0) {
                    if (controller != null) {
                        controller.commitTextPart("");
                        controller.refresh();
                    }
                    session.editor.inputConnection.performEditorAction(action);
                } else {
                    type(key, controller);
                }
                break;
            default:
                type(key, controller);
                if (shifted) {
                    shifted = false;
                    applyShift();
                }
                break;
        }
    }

    /** A key that types: through the suggestion controller, which composes words and corrects them. */
    private void type(KeyboardLayout.KeyItem key, SuggestionController controller) {
        if (key.label == null) {
            return;
        }
        String label = KeyboardView.shownLabel(key).toString();
        if (controller == null) {
            InputSession.instance.editor.commitText(key.code == 10 ? "\n" : label, 1, true);
            return;
        }
        int codePoint = key.code;
        if (key.code > 0 && key.code != 10 && key.code != 32 && label.codePointCount(0, label.length()) == 1) {
            codePoint = label.codePointAt(0);
        }
        controller.onKeyEvent(new KeyInputEvent(codePoint, null, key.x + key.width / 2, key.y + key.height / 2, 0,
                SystemClock.uptimeMillis()));
        updateSuggestions(controller);
    }

    @Override
    public void onSuggestionsUpdated(SuggestionResults results, boolean fromGesture) {
        ArrayList<String> words = new ArrayList<>();
        for (int i = 0; i < results.size(); i++) {
            words.add(results.getWord(i));
        }
        showSuggestions(words);
    }

    @Override
    public void onSuggestionsReset() {
        showSuggestions(new ArrayList<>());
    }

    @Override
    public void onInputViewUpdated() {
    }

    @Override
    public void onEditorStateChanged(int capsMode, int editorState) {
    }

    @Override
    public boolean handleText(String text) {
        return false;
    }

    @Override
    public boolean handleKeyCode(int keyCode) {
        return false;
    }

    @Override
    public void onUpdate() {
    }

    @Override
    public void onClear() {
        showSuggestions(new ArrayList<>());
    }

    @Override
    public void onEditorTextChanged() {
    }

    /** A picked word no dictionary holds is kept in the user's dictionary. */
    @Override
    public void onAddToDictionary(String word) {
        SuggestionController controller = controller();
        if (controller == null) {
            return;
        }
        DictionaryFacade dictionaries = (DictionaryFacade) controller.dictionary;
        ((UserBinaryDictionary) dictionaries.group.getDictionary("user")).addWord(word, 1);
        controller.refresh();
        updateSuggestions(controller);
    }

    /** The strip's word at the index was picked. */
    @Override
    public void onWordPicked(int index, String word) {
        SuggestionController controller = controller();
        SuggestionResults results = InputSession.instance.suggestions;
        if (controller == null || results == null || index >= results.size()) {
            return;
        }
        controller.pickListener.onSuggestionPicked(index, results.getItem(index));
        updateSuggestions(controller);
    }
}
