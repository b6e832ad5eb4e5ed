/*
 * Attaches binding holders to parts of one inflated view and drives them together. addHolder
 * resolves the target view by id, or uses the root for id 0, and gives the holder its own
 * ViewFinder. It files the holder in a group for that id. bindAll then passes one data object to
 * every holder, and recycleAll recycles each one, in ascending id order.
 */
package viewholder;

import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;

import view.ViewFinder;

public final class ViewHolderHelper {
    public SparseArray<HolderGroup> holderGroups;
    public View view;
    public ViewFinder viewHelper;

    public ViewHolderHelper(View view) {
        this.view = view;
        this.viewHelper = new ViewFinder(this.view);
        this.holderGroups = new SparseArray<>();
    }

    /**
     * Several holders may share an id, and they are bound in the order they were added. A null
     * holder is ignored, and the helper is returned for chaining.
     */
    public final ViewHolderHelper addHolder(int place, BindingHolder holder) {
        if (holder != null) {
            View newView;
            if (place == 0) {
                newView = this.viewHelper.rootView;
                holder.itemView = newView;
            } else {
                newView = this.viewHelper.getView(place);
                ViewFinder viewFinder = viewHelper;
                viewFinder.currentView = newView;
                holder.itemView = newView;
            }
            holder.viewHelper = new ViewFinder(newView);
            HolderGroup g = this.holderGroups.get(place);
            if (g == null) {
                this.holderGroups.put(place, new HolderGroup(holder));
            } else {
                g.holders.add(holder);
            }
        }

        return this;
    }

    public final void bindAll(Object obj) {
        for (int i = 0; i < this.holderGroups.size(); i++) {
            for (BindingHolder holder : (ArrayList<BindingHolder>) this.holderGroups.valueAt(i).holders) {
                holder.bindData(obj);
            }
        }
    }

    public final void recycleAll() {
        for (int i = 0; i < this.holderGroups.size(); i++) {
            for (BindingHolder holder : (ArrayList<BindingHolder>) this.holderGroups.valueAt(i).holders) {
                holder.recycle();
            }
        }
    }
}
