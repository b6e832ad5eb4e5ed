package entryholder;

import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

import app.aichat.adapter.MenuClickListener;
import entry.EntryFeature;

/** The toolbar's menu entry: opens the keyboard menu and hides the entry's red dot (MenuClickListener kind 2). */
public final class MoreOptionHolder extends EntryFeature {
    @Override
    public void onAttach(EntryModel model) {
        itemView.setOnClickListener(new MenuClickListener(this, 2));
    }
}
