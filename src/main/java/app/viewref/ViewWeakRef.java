/*
 * A weak reference to a View, which does not keep the view from being garbage collected.
 */
package app.viewref;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewWeakRef extends WeakReference<View> {
    public ViewWeakRef(View referent) {
        super(referent);
    }
}
