/*
 * Binds a page rooted at a LinearLayoutCompat with an apply button, a frame, an unlock image and
 * counter row, a nested progress binding, a list and two texts. inflate loads
 * R.layout.toolbar_list detached, optionally adds it to parent, and calls bind. bind casts the
 * root and finds each child by id. For proDownload it binds the found view through
 * ProgressTextBinding3.bind, so that field holds a binding object rather than a view.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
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

public final class ToolbarListBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatButton btnApply;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final AppCompatImageView ivUnlockState;

    @NonNull
    public final LinearLayout llUnlockNumber;

    /**
     * A nested binding object built from the view with id proDownload, not a View itself.
     */
    @NonNull
    public final ProgressTextBinding3 proDownload;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final AppCompatTextView tvUnlockedNumber;

    @NonNull
    public final AppCompatTextView tvUnlockTitle;


    /**
     * Parameter names differ from the fields they fill: button goes to btnApply, titleText to
     * tvUnlockedNumber and subtitleText to tvUnlockTitle. The two text views share a type, so keep
     * bind's order or the counter and the title swap.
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
        this.btnApply = button;
        this.frame = frame;
        this.ivUnlockState = imageView;
        this.llUnlockNumber = linearLayout;
        this.proDownload = contentLayout;
        this.recyclerList = recyclerView;
        this.tvUnlockedNumber = titleText;
        this.tvUnlockTitle = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * The nested ProgressTextBinding3.bind runs during argument evaluation, after the root cast
     * and the earlier lookups. A failure there therefore occurs before the list and text lookups.
     */
    @NonNull
    public static ToolbarListBinding bind(@NonNull View rootView) {
        return new ToolbarListBinding((LinearLayoutCompat) rootView,
                BindingViews.find(rootView, R.id.btnApply),
                BindingViews.find(rootView, R.id.frame),
                BindingViews.find(rootView, R.id.ivUnlockState),
                BindingViews.find(rootView, R.id.llUnlockNumber),
                ProgressTextBinding3.bind(BindingViews.find(rootView, R.id.proDownload)),
                BindingViews.find(rootView, R.id.recyclerList),
                BindingViews.find(rootView, R.id.tvUnlockedNumber),
                BindingViews.find(rootView, R.id.tvUnlockTitle));
    }

    @NonNull
    public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Detached inflation returns the toolbar root itself. attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.toolbar_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
