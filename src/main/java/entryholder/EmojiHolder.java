package entryholder;

import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

import action.ActionEvent;
import keyboard.menu.AppUtils;
import entry.EntryFeature;

/** The toolbar's emoji entry: opens the fun panel (emoji, stickers, kaomoji). */
public final class EmojiHolder extends EntryFeature {
    @Override
    public void onAttach(EntryModel model) {
        itemView.setOnClickListener(v -> {
            AppUtils.show(ActionEvent.BOARD_EMOJI, null);
        });
    }
}
