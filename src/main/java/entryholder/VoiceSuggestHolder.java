package entryholder;

import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

import com.android.inputmethod.latin.LatinIME;
import locale.LocaleHolder;
import entry.EntryFeature;

/** The suggestion strip's voice entry: hands over to the voice input method. */
public final class VoiceSuggestHolder extends EntryFeature {
    @Override
    public void onAttach(EntryModel model) {
        itemView.setOnClickListener(v -> {
            LocaleHolder.INSTANCE.startVoiceInput(LatinIME.instance);
        });
    }
}
