/*
 * Binds an image grid cell: a FrameLayout root with loading and selected backgrounds, content and
 * selected image views, and a progress bar. The two factories take different routes. inflate
 * checks each child with ViewBindings.findChildViewById and reports the first missing one by name,
 * while bind resolves all five through BindingViews.find. inflate never attaches the view to the
 * parent.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.pink.rgb.heart.R;

public final class DiyImageViewHolderBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View bgLoading;

    @NonNull
    public final View bgSelected;

    @NonNull
    public final AppCompatImageView ivContent;

    @NonNull
    public final AppCompatImageView ivSelected;

    @NonNull
    public final ProgressBar loadingBar;

    public DiyImageViewHolderBinding(@NonNull FrameLayout rootView, @NonNull View bgLoading,
                                     @NonNull View bgSelected, @NonNull AppCompatImageView ivContent, @NonNull AppCompatImageView ivSelected,
                                     @NonNull ProgressBar loadingBar) {
        this.rootView = rootView;
        this.bgLoading = bgLoading;
        this.bgSelected = bgSelected;
        this.ivContent = ivContent;
        this.ivSelected = ivSelected;
        this.loadingBar = loadingBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Lookups run in a fixed order (bgLoading, bgSelected, ivContent, ivSelected, loadingBar),
     * each nested inside the previous success, so the binding is built only when all five exist.
     */
    @NonNull
    public static DiyImageViewHolderBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_diy_image_view_holder, parent, false);
        // viewId is advanced just before each lookup, so when the chain stops it still holds the
        // id that failed. For example, if bgLoading and bgSelected are found but ivContent is not,
        // viewId ends as R.id.ivContent.
        int viewId = R.id.bgLoading;
        View bgLoading = ViewBindings.findChildViewById(root, R.id.bgLoading);
        if (bgLoading != null) {
            viewId = R.id.bgSelected;
            View bgSelected = ViewBindings.findChildViewById(root, R.id.bgSelected);
            if (bgSelected != null) {
                viewId = R.id.ivContent;
                AppCompatImageView ivContent = ViewBindings.findChildViewById(root, R.id.ivContent);
                if (ivContent != null) {
                    viewId = R.id.ivSelected;
                    AppCompatImageView ivSelected = ViewBindings.findChildViewById(root, R.id.ivSelected);
                    if (ivSelected != null) {
                        viewId = R.id.loadingBar;
                        ProgressBar loadingBar = ViewBindings.findChildViewById(root, R.id.loadingBar);
                        if (loadingBar != null) {
                            return new DiyImageViewHolderBinding((FrameLayout) root, bgLoading, bgSelected, ivContent, ivSelected, loadingBar);
                        }

                    }
                }
            }
        }
        // getResourceName turns the failing id into its full resource name for the message. The
        // method then throws NullPointerException instead of returning a partial binding.
        String missingId = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Unlike inflate, bind does no null checks of its own; what happens for a missing child rests
     * with BindingViews.find.
     */
    @NonNull
    public static DiyImageViewHolderBinding bind(@NonNull View rootView) {
        return new DiyImageViewHolderBinding((FrameLayout) rootView,
                BindingViews.find(rootView, R.id.bgLoading),
                BindingViews.find(rootView, R.id.bgSelected),
                BindingViews.find(rootView, R.id.ivContent),
                BindingViews.find(rootView, R.id.ivSelected),
                BindingViews.find(rootView, R.id.loadingBar));
    }
}
