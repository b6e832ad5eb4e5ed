package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.common.widgets.HorizontalRecyclerView;
import com.bralerix.widget.drag.DragContainer;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns the RelativeLayout root; the DragContainer, icon, HorizontalRecyclerView and
 * title are separate final fields set once here.
 */
public final class DragListBinding2 implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final DragContainer dragContainer;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final HorizontalRecyclerView horizontalList;

    @NonNull
    public final AppCompatTextView title;

    public DragListBinding2(@NonNull RelativeLayout root, @NonNull DragContainer dragContainer,
        @NonNull AppCompatImageView icon, @NonNull HorizontalRecyclerView horizontalList,
        @NonNull AppCompatTextView title) {
        this.root = root;
        this.dragContainer = dragContainer;
        this.icon = icon;
        this.horizontalList = horizontalList;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
