/*
 * Walks one level of a view tree and measures views. traverse passes each direct child of a
 * ViewGroup to the callback with this walker as the next walker, so the callback can keep
 * descending; a view that is not a ViewGroup has no children and nothing happens. serializeView
 * reports a view's screen position and size.
 */
package app.viewability;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import viewstate.ViewStateJson;

import walker.ViewWalker;

public final class ViewGroupTraversal implements ViewTreeWalker {
    /**
     * Reused by every serializeView call to avoid allocating; getLocationOnScreen writes x at
     * index 0 and y at index 1.
     */
    public final int[] locationBuffer = new int[2];

    @Override // app.viewability.ViewTreeWalker
    public final void traverse(View view, JSONObject json, Callback callback, boolean sortByZ, boolean deep) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            if (sortByZ) {
                // group children by Z, then visit the groups in ascending Z order
                HashMap childrenByZ = new HashMap();
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View childAt = viewGroup.getChildAt(i);
                    ArrayList sameZ = (ArrayList) childrenByZ.get(Float.valueOf(childAt.getZ()));
                    if (sameZ == null) {
                        sameZ = new ArrayList();
                        childrenByZ.put(Float.valueOf(childAt.getZ()), sameZ);
                    }
                    sameZ.add(childAt);
                }
                ArrayList zValues = new ArrayList(childrenByZ.keySet());
                // Float natural order sorts the Z values ascending; within a bucket children keep
                // their child-index order.
                Collections.sort(zValues);
                Iterator zIterator = zValues.iterator();
                while (zIterator.hasNext()) {
                    Iterator childIterator = ((ArrayList) childrenByZ.get((Float) zIterator.next())).iterator();
                    while (childIterator.hasNext()) {
                        ((ViewWalker) callback).visit((View) childIterator.next(), this, json, deep);
                    }
                }
                return;
            }
            // Without sorting, children are visited in child-index order.
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                ((ViewWalker) callback).visit(child, this, json, deep);
            }
        }
    }

    @Override // app.viewability.ViewTreeWalker
    public final JSONObject serializeView(View view) {
        // A null view gives a zero-sized state at the origin.
        if (view == null) {
            return ViewStateJson.create(0, 0, 0, 0);
        }
        int width = view.getWidth();
        int height = view.getHeight();
        view.getLocationOnScreen(this.locationBuffer);
        // The position is in screen coordinates, not relative to the parent.
        return ViewStateJson.create(this.locationBuffer[0], this.locationBuffer[1], width, height);
    }
}
