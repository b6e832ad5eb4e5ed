package entryholder;

import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

import action.ActionEvent;
import keyboard.menu.AppUtils;
import rq.BoardPanel;
import entry.EntryFeature;

/** The suggestion strip's close entry: drops the suggestions and shows the toolbar. */
public final class CloseSuggestHolder extends EntryFeature {
    @Override
    public void onAttach(EntryModel model) {
        itemView.setOnClickListener(v -> {
            BoardPanel board = AppUtils.getPanel(ActionEvent.BOARD_INPUT);
            if (board != null) {
                board.showSuggestions(java.util.Collections.<String>emptyList());
            }
        });
    }
}
