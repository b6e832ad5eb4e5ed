/*
 * Wraps a root view for chained calls. find looks up a child by id and returns a new wrapper
 * rooted at it, and the setters act on the current view and return this. Lookups are cached per
 * wrapper in a SparseArray.
 */
package view;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

public final class ViewFinder {
    public View currentView;
    public View rootView;
    public final SparseArray<View> viewCache = new SparseArray<>();

    static {
        new WeakHashMap<>();
    }

    public ViewFinder(View view) {
        this.rootView = view;
        this.currentView = view;
    }

    public final ViewFinder addChild(View view) {
        // If the current view is not a ViewGroup, the child is silently not added.
        if (this.currentView instanceof ViewGroup) {
            ((ViewGroup) this.currentView).addView(view);
        }
        return this;
    }

    public final ViewFinder setClickListener(View.OnClickListener onClickListener) {
        if (this.currentView != null) {
            this.currentView.setOnClickListener(onClickListener);
        }
        return this;
    }

    public final ViewFinder setVisibility(int visibility) {
        // The view is changed only when its visibility differs from the requested value, and a
        // null view is skipped.
        if (!(this.currentView == null || this.currentView.getVisibility() == visibility)) {
            this.currentView.setVisibility(visibility);
        }
        return this;
    }

    public final ViewFinder find(int id) {
        return new ViewFinder(getView(id));
    }

    public final View getView(int id) {
        View view;
        View cached = this.viewCache.get(id);
        // A null lookup result is stored but reads back as null, so an id that is missing is
        // searched again on every call.
        if (cached != null) {
            return cached;
        }
        if (this.rootView != null) {
            view = this.rootView.findViewById(id);
        } else {
            view = null;
        }
        this.viewCache.put(id, view);
        return view;
    }

    public final Context getContext() {
        if (this.rootView != null) {
            return this.rootView.getContext();
        }
        return null;
    }
}
