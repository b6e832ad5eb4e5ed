/*
 * Holds a RelativeLayout root with an inner RelativeLayout, four image views and a label. It has
 * no bind or inflate, so the caller must find each view and pass it to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class RelativeStripBinding implements ViewBinding {
    /**
     * Named rootView rather than root as in the other bindings; getRoot returns this field.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconRight;

    @NonNull
    public final RelativeLayout panel;

    @NonNull
    public final ImageView iconTop;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView iconBottom;

    /**
     * Four ImageView parameters share a type, so the caller must keep left, right, top and bottom
     * in this order.
     */
    public RelativeStripBinding(
            @NonNull RelativeLayout rootView, @NonNull ImageView iconLeft,
            @NonNull ImageView iconRight, @NonNull RelativeLayout panel,
            @NonNull ImageView iconTop, @NonNull TextView label,
            @NonNull ImageView iconBottom) {
        this.rootView = rootView;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.panel = panel;
        this.iconTop = iconTop;
        this.label = label;
        this.iconBottom = iconBottom;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
