package entryholder;

import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

import action.ActionEvent;
import keyboard.menu.AppUtils;
import rq.BoardPanel;
import entry.EntryFeature;

/** The toolbar's search entry: opens the search bar over the strip. */
public final class SearchHolder extends EntryFeature {
    @Override
    public void onAttach(EntryModel model) {
        itemView.setOnClickListener(v -> {
            BoardPanel board = AppUtils.getPanel(ActionEvent.BOARD_INPUT);
            if (board != null) {
                board.openSearch();
            }
        });
    }
}
