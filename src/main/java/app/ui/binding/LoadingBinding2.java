/*
 * Holds the same set of fields as DiyImageViewHolderBinding: a FrameLayout root, bgLoading and
 * bgSelected backgrounds, content and selected images, and a loadingBar. It has no inflate or
 * bind, so the caller looks up every view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class LoadingBinding2 implements ViewBinding {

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

    /**
     * bgLoading and bgSelected are both plain Views, and ivContent and ivSelected share a type, so
     * swapped arguments compile unnoticed.
     */
    public LoadingBinding2(@NonNull FrameLayout rootView, @NonNull View bgLoading, @NonNull View bgSelected,
                           @NonNull AppCompatImageView ivContent, @NonNull AppCompatImageView ivSelected,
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
}
