package entryholder;

import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

import action.ActionEvent;
import keyboard.menu.AppUtils;
import entry.EntryFeature;

/** The toolbar's clipboard entry: opens the clipboard. */
public final class ClipboardHolder extends EntryFeature {
    @Override
    public void onAttach(EntryModel model) {
        itemView.setOnClickListener(v -> {
            AppUtils.show(ActionEvent.BOARD_CLIPBOARD, null);
        });
    }
}
