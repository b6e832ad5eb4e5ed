package entryholder;

import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

import action.ActionEvent;
import keyboard.menu.AppUtils;
import entry.EntryFeature;

/** The toolbar's layout entry: opens the layout modes (one-hand, float, split). */
public final class LayoutHolder extends EntryFeature {
    @Override
    public void onAttach(EntryModel model) {
        itemView.setOnClickListener(v -> {
            AppUtils.show(ActionEvent.BOARD_LAYOUT, null);
        });
    }
}
