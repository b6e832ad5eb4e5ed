/*
 * Defines how a view tree is walked: traverse hands views to a Callback, and serializeView turns
 * one view into a JSON state.
 */
package app.viewability;

import android.view.View;

import org.json.JSONObject;

public interface ViewTreeWalker {
    void traverse(View view, JSONObject json, Callback callback, boolean sortByZ, boolean deep);

    JSONObject serializeView(View view);

    public interface Callback {
    }
}
