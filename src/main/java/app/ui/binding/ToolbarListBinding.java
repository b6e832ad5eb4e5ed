package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a LinearLayoutCompat root with a button, a frame, an image, an inner LinearLayout, a
 * nested ProgressTextBinding3, a list and two texts.
 */
public final class ToolbarListBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ProgressTextBinding3 contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;


    /**
     * titleText and subtitleText share a type, so swapping them compiles but binds the wrong
     * views. Every argument is stored as given.
     */
    public ToolbarListBinding(
        @NonNull LinearLayoutCompat rootView,
        @NonNull AppCompatButton button,
        @NonNull FrameLayout frame,
        @NonNull AppCompatImageView imageView,
        @NonNull LinearLayout linearLayout,
        @NonNull ProgressTextBinding3 contentLayout,
        @NonNull RecyclerView recyclerView,
        @NonNull AppCompatTextView titleText,
        @NonNull AppCompatTextView subtitleText
    ) {
        this.rootView = rootView;
        this.button = button;
        this.frame = frame;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Returns the LinearLayoutCompat root, not linearLayout or frame.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
