/*
 * Binds the editor screen: a ConstraintLayout root holding an ad container, a NoZalleRioEditText,
 * an inputView frame, left and right icons, a RecyclerView, a HorizontalRecyclerView and two
 * divider views. inflate builds R.layout.editor and passes the root to bind. bind looks up every
 * child by id and feeds them to the constructor in parameter order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import ads.binding.BindingViews;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.HorizontalRecyclerView;
import com.bralerix.ai.chat.widget.NoZalleRioEditText;
import com.bralerix.plugin.ad.AdContainerView;

public final class EditorBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final NoZalleRioEditText inputEditText;

    @NonNull
    public final FrameLayout inputView;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final HorizontalRecyclerView horizontalList;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    /**
     * Several parameters share a type (leftIcon and rightIcon, topDivider and bottomDivider), so
     * the compiler cannot catch a swapped pair. bind's argument order must match this signature
     * exactly.
     */
    public EditorBinding(@NonNull ConstraintLayout rootView,
                         @NonNull AdContainerView adContainer,
                         @NonNull NoZalleRioEditText inputEditText,
                         @NonNull FrameLayout inputView,
                         @NonNull AppCompatImageView leftIcon,
                         @NonNull AppCompatImageView rightIcon,
                         @NonNull RecyclerView recyclerView,
                         @NonNull HorizontalRecyclerView horizontalList,
                         @NonNull View topDivider,
                         @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.inputEditText = inputEditText;
        this.inputView = inputView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.recyclerView = recyclerView;
        this.horizontalList = horizontalList;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The list is found by R.id.recycler_view, while the other ids match their field names, so
     * renaming that layout id means updating this lookup. The root cast throws ClassCastException
     * if the layout's root is not a ConstraintLayout.
     */
    @NonNull
    public static EditorBinding bind(@NonNull View rootView) {
        return new EditorBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.inputEditText),
                BindingViews.find(rootView, R.id.inputView),
                BindingViews.find(rootView, R.id.leftIcon),
                BindingViews.find(rootView, R.id.rightIcon),
                BindingViews.find(rootView, R.id.recycler_view),
                BindingViews.find(rootView, R.id.horizontalList),
                BindingViews.find(rootView, R.id.topDivider),
                BindingViews.find(rootView, R.id.bottomDivider));
    }

    /**
     * attachToRoot is passed as false so only the parent's layout params are applied. The manual
     * addView then runs for attachToParent true and needs a non-null parent.
     */
    @NonNull
    public static EditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
