package voice;

import locale.LocaleHolder;

/** Voice input, offered when a speech recognizer is there to take it. */
public final class VoiceInput {
    private VoiceInput() {
    }

    public static boolean isAvailable() {
        return LocaleHolder.INSTANCE.isVoiceInputEnabled();
    }
}
