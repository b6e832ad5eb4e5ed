package entryholder;

import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

import action.ActionEvent;
import keyboard.menu.AppUtils;
import preferences.UserPreferences;
import entry.EntryFeature;

/** The toolbar's menu entry: opens the keyboard menu. */
public final class MoreOptionHolder extends EntryFeature {
    @Override
    public void onAttach(EntryModel model) {
        itemView.setOnClickListener(v -> {
            UserPreferences.instance().onMenuOpened();
            AppUtils.show(ActionEvent.BOARD_MENU, null);
        });
    }
}
