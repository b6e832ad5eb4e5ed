package entryholder;

import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

import action.ActionEvent;
import keyboard.menu.AppUtils;
import rq.BoardPanel;
import entry.EntryFeature;

/** An entry that brings the strip back to the typed word's suggestions. */
public final class SuggestionHolder extends EntryFeature {
    @Override
    public void onAttach(EntryModel model) {
        itemView.setOnClickListener(v -> {
            BoardPanel board = AppUtils.getPanel(ActionEvent.BOARD_INPUT);
            if (board != null) {
                board.showSuggestions(new java.util.ArrayList<>(board.board));
            }
        });
    }
}
