package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.HorizontalRecyclerView;
import com.bralerix.ui.weiget.CenterTextLayout;

/**
 * placeholder is a CenterTextLayout and toolbar is a ProgressBinding object, not a plain view.
 */
public final class PlaceholderPageBinding implements ViewBinding {
    @NonNull
    public final CenterTextLayout placeholder;

    @NonNull
    public final FrameLayout leftContainer;

    @NonNull
    public final FrameLayout centerContainer;

    @NonNull
    public final FrameLayout rightContainer;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final AppCompatImageView topIcon;

    @NonNull
    public final AppCompatImageView bottomIcon;

    @NonNull
    public final LinearLayoutCompat buttonRow;

    @NonNull
    public final ProgressBinding toolbar;

    @NonNull
    public final HorizontalRecyclerView list;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final RelativeLayout root;

    /**
     * There are fourteen arguments. The four AppCompatImageViews, three FrameLayouts and two text
     * views are told apart only by position, so a swapped pair compiles but binds the wrong views.
     */
    public PlaceholderPageBinding(@NonNull RelativeLayout root,
            @NonNull CenterTextLayout placeholder, @NonNull FrameLayout leftContainer,
            @NonNull FrameLayout centerContainer, @NonNull FrameLayout rightContainer,
            @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon,
            @NonNull AppCompatImageView topIcon, @NonNull AppCompatImageView bottomIcon,
            @NonNull LinearLayoutCompat buttonRow, @NonNull ProgressBinding toolbar,
            @NonNull HorizontalRecyclerView list, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText) {
        this.root = root;
        this.placeholder = placeholder;
        this.leftContainer = leftContainer;
        this.centerContainer = centerContainer;
        this.rightContainer = rightContainer;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.topIcon = topIcon;
        this.bottomIcon = bottomIcon;
        this.buttonRow = buttonRow;
        this.toolbar = toolbar;
        this.list = list;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Returns the RelativeLayout root, not one of the containers.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PlaceholderPageBinding bind(@NonNull View rootView) {
        return new PlaceholderPageBinding((RelativeLayout) rootView,
                BindingViews.find(rootView, R.id.placeholder),
                BindingViews.find(rootView, R.id.leftContainer),
                BindingViews.find(rootView, R.id.centerContainer),
                BindingViews.find(rootView, R.id.rightContainer),
                BindingViews.find(rootView, R.id.leftIcon),
                BindingViews.find(rootView, R.id.rightIcon),
                BindingViews.find(rootView, R.id.topIcon),
                BindingViews.find(rootView, R.id.bottomIcon),
                BindingViews.find(rootView, R.id.buttonRow),
                ProgressBinding.bind(BindingViews.find(rootView, R.id.toolbar)),
                BindingViews.find(rootView, R.id.list),
                BindingViews.find(rootView, R.id.titleText),
                BindingViews.find(rootView, R.id.subtitleText));
    }

    @NonNull
    public static PlaceholderPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.placeholder_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
