package suffix.resolver;

import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.latin.LatinIME;

import app.suggest.InputSession;
import keyboard.menu.AppUtils;

/**
 * The input the keyboard serves: the input method, the field and the app it types into (whose
 * package picks the theme's app-specific variant, see AppSuffixResolver), and the screen
 * orientation the keys are laid out for.
 */
public final class SuffixResolver {
    public static final SuffixResolver instance = new SuffixResolver();

    /** The orientation of the keyboard's layout: mode 2 is landscape. */
    public static final class Settings {
        public int getMode() {
            return AppUtils.getContext().getResources().getConfiguration().orientation;
        }
    }

    public static final Settings settings = new Settings();

    public InputMethodService getInputService() {
        return LatinIME.instance;
    }

    public EditorInfo getEditorInfo() {
        return InputSession.instance.editorInfo;
    }

    public void setEditorInfo(EditorInfo info) {
        InputSession.instance.editorInfo = info;
    }

    /** The package of the app being typed into, "" before any. */
    public String getSuffix() {
        try {
            return AppSuffixResolver.suffix;
        } catch (RuntimeException notYetSet) {
            return "";
        }
    }

    /**
     * Forgets the app, so its theme variant is resolved again when input next starts, and sends
     * the keys back to the field of the input method (after a panel typed into its own field); a
     * word being typed ends in the field it was typed in, so none is carried to the other field.
     */
    public void reset() {
        AppSuffixResolver.suffix = "";
        InputSession.instance.editor.finishComposingText();
        InputSession.instance.keyboard.reset();
        LatinIME ime = LatinIME.instance;
        if (ime != null && ime.getCurrentInputConnection() != null) {
            InputSession.instance.editor.setInputConnection(ime.getCurrentInputConnection());
            InputSession.instance.editorInfo = ime.getCurrentInputEditorInfo();
        }
    }

}
