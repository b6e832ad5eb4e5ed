/*
 * Holds a LinearLayout root with an image view and a recycler view. The class has only a
 * constructor, so callers must find the views themselves and pass them in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ImageListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    
    @NonNull
    public final ImageView imageView;
    
    @NonNull
    public final RecyclerView recyclerView;
    
    /**
     * The three parameters have different types, so a wrong order fails to compile.
     */
    public ImageListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
