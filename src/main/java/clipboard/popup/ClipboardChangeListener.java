/*
 * Keeps an open clipboard popup in step with the clipboard store. When ClipboardHelper reports a
 * new clip, the listener reaches the popup view through its controller's weak reference, reloads
 * the view's list from the helper, sorts it and redraws it. Nothing happens if there is no recent
 * clip or the popup view is gone.
 */
package clipboard.popup;

import androidx.recyclerview.widget.RecyclerView;

import clipboard.ClipboardHelper;

import com.bralerix.model.app.ClipBoardItem;

import java.util.ArrayList;
import java.util.Collections;

import settings.panel.ClipboardPopupView;

public final class ClipboardChangeListener implements ClipboardHelper.ClipChangeListener {
    public final ClipboardPopupController owner;

    public ClipboardChangeListener(ClipboardPopupController outer) {
        this.owner = outer;
    }

    @Override
    public void onClipAdded(ClipBoardItem item) {
        // The added item itself is not used; the whole list is rebuilt from the helper.
        if (ClipboardHelper.getInstance().hasRecentClip()) {
            if (owner.popupRef != null && owner.popupRef.get() != null) {
                ClipboardPopupView view = owner.popupRef.get();
                ArrayList<ClipBoardItem> items = view.clipItems;
                if (items != null) {
                    items.clear();
                    view.clipItems.addAll(view.clipboardHelper.getClipItems());
                    Collections.sort(view.clipItems);
                }
                RecyclerView.Adapter<?> adapter = view.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                view.onDataChanged();
            }
        }
    }
}
