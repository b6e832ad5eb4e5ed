/*
 * Runs the floating clipboard popup's lifecycle. createView builds the ClipboardPopupView and
 * keeps only a weak reference to it. onAttach subscribes the controller to EventBus and adds its
 * ClipboardChangeListener to ClipboardHelper's shared listener list, and onDetach undoes both, so
 * updates reach the view only while the popup is attached. onAttach also shows the
 * FLOAT_CLIPBOARD_CLEAR action, and onDetach dismisses it. An event of type 38 clears both the
 * stored clips and the popup's list.
 */
package clipboard.popup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.model.app.ClipBoardItem;

import clipboard.ClipboardHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import keyboard.menu.AppUtils;
import action.ActionEvent;
import event.EventMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import settings.panel.ClipboardPopupView;
import popup.PopupController;

public final class ClipboardPopupController extends PopupController {

    /**
     * One instance is kept for the controller's life, so onDetach removes the same object that
     * onAttach added.
     */
    public ClipboardChangeListener listener = new ClipboardChangeListener(this);

    /**
     * Null until createView runs, and its target can be collected once the view is dropped, so
     * each reader checks both.
     */
    public WeakReference<ClipboardPopupView> popupRef;

    @Override
    public View createView(Context context) {
        View rootNode = View.inflate(context, R.layout.popup_clipboard, null);
        ClipboardPopupView view = new ClipboardPopupView(context, rootNode);
        popupRef = new WeakReference<>(view);
        return (View) view.n;
    }

    @Override
    public void onDetach() {
        // Reverses onAttach; without it EventBus and the helper's list would keep references to
        // this detached controller.
        EventBus.getDefault().unregister(this);
        CopyOnWriteArrayList<ClipboardHelper.ClipChangeListener> listeners = ClipboardHelper.getInstance().listeners;
        if (listeners != null) {
            listeners.remove(this.listener);
        }
        if (AppUtils.isActionSet(ActionEvent.FLOAT_CLIPBOARD_CLEAR)) {
            AppUtils.dismiss(ActionEvent.FLOAT_CLIPBOARD_CLEAR);
        }
        super.onDetach();
    }

    @Override
    public void onAttach(String theme) {
        super.onAttach(theme);
        // With ThreadMode.MAIN, onMessageEvent runs on the main thread, so it may change the
        // adapter's data there.
        EventBus.getDefault().register(this);
        CopyOnWriteArrayList<ClipboardHelper.ClipChangeListener> listeners = ClipboardHelper.getInstance().listeners;
        if (listeners != null) {
            listeners.add(this.listener);
        }
        // The check keeps show from being called while the action is already set.
        if (!AppUtils.isActionSet(ActionEvent.FLOAT_CLIPBOARD_CLEAR)) {
            AppUtils.show(ActionEvent.FLOAT_CLIPBOARD_CLEAR, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsg event) {
        if (event == null) {
            return;
        }
        if (event.type == 38) {
            if (popupRef != null && popupRef.get() != null) {
                ClipboardPopupView view = popupRef.get();
                ClipboardHelper helper = view.clipboardHelper;
                if (helper != null) {
                    List<ClipBoardItem> clips = helper.clipItems;
                    if (clips != null && !clips.isEmpty()) {
                        // Clears the stored clips and persists the now empty list; saving is
                        // skipped when there was nothing to clear.
                        helper.clipItems.clear();
                        helper.saveClips(false);
                    }
                }
                ArrayList<ClipBoardItem> items = view.clipItems;
                if (items != null && !items.isEmpty()) {
                    view.clipItems.clear();
                    RecyclerView.Adapter<?> adapter = view.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                // onDataChanged runs whether or not anything was cleared.
                view.onDataChanged();
            }
        }
    }

}
