package locale;

import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.speech.SpeechRecognizer;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import appcontext.AppContextHolder;

/**
 * The keyboard's language, the one of the device, and the voice input that the keyboard hands over
 * to: the input method the system offers as the voice shortcut.
 */
public final class LocaleHolder {
    public static final LocaleHolder INSTANCE = new LocaleHolder();
    public static final LocaleHolder instance = INSTANCE;

    private Context context;

    public static void init(Context context) {
        if (context != null) {
            INSTANCE.context = context.getApplicationContext();
        }
    }

    private Context context() {
        return context != null ? context : AppContextHolder.getInstance().getContext();
    }

    public Locale getLocale() {
        Context context = context();
        if (context == null) {
            return Locale.getDefault();
        }
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    /** Whether a speech recognizer can take voice input here. */
    public boolean isVoiceInputEnabled() {
        Context context = context();
        return context != null && SpeechRecognizer.isRecognitionAvailable(context);
    }

    /** Switches to the voice input method the system offers as the shortcut, if there is one. */
    public void startVoiceInput(InputMethodService service) {
        if (service == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) service.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) {
            return;
        }
        Map<InputMethodInfo, List<InputMethodSubtype>> shortcuts = manager.getShortcutInputMethodsAndSubtypes();
        for (Map.Entry<InputMethodInfo, List<InputMethodSubtype>> entry : shortcuts.entrySet()) {
            for (InputMethodSubtype subtype : entry.getValue()) {
                if ("voice".equals(subtype.getMode())) {
                    service.switchInputMethod(entry.getKey().getId(), subtype);
                    return;
                }
            }
        }
    }
}
