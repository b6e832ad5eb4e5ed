/*
 * Inflates or binds activity_theme_detail_2, which holds an ad container, a close button, name,
 * description and action text, icon and promotion images, and download progress views, and keeps
 * each as a typed final field. inflate hands the new tree to bind, which casts the root and
 * resolves each child through find. AdLoadingBinding in this package uses the same find. find's
 * type parameter is inferred from the constructor parameter it feeds, so a view of the wrong class
 * shows up as a ClassCastException in bind, not in find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.ad.AdContainerView;
import com.ikeyboard.theme.pink.rgb.heart.R;

/**
 * All thirteen references are required and none is nullable, so bind fails if any of the twelve
 * child ids is absent from the layout.
 */
public final class AdPreviewItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AdContainerView adContainer;
    @NonNull
    public final AppCompatImageView closeIV;
    /**
     * This field is an AppCompatImageView, so the view under R.id.tvDownload must be an image view
     * for bind to succeed.
     */
    @NonNull
    public final AppCompatImageView tvDownload;
    @NonNull
    public final AppCompatImageView iconIV;
    @NonNull
    public final AppCompatImageView promotionIV;
    @NonNull
    public final AppCompatImageView ivDownloadComplete;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final ProgressBar pbDownloadPercent;
    @NonNull
    public final AppCompatTextView nameTV;
    @NonNull
    public final AppCompatTextView tvAction;
    @NonNull
    public final AppCompatTextView descTV;
    @NonNull
    public final AppCompatTextView tvDownloadPercent;

        public AdPreviewItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AdContainerView adContainer,
            @NonNull AppCompatImageView closeIV,
            @NonNull AppCompatTextView descTV,
            @NonNull AppCompatImageView iconIV,
            @NonNull AppCompatImageView ivDownloadComplete,
            @NonNull ProgressBar loadingBar,
            @NonNull AppCompatTextView nameTV,
            @NonNull ProgressBar pbDownloadPercent,
            @NonNull AppCompatImageView promotionIV,
            @NonNull AppCompatTextView tvAction,
            @NonNull AppCompatImageView tvDownload,
            @NonNull AppCompatTextView tvDownloadPercent) {
        // Argument order does not follow the field names. descTV comes right after closeIV,
        // and tvDownload is second to last. Callers must match positions exactly, because same-typed
        // neighbours would still compile if swapped.
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.closeIV = closeIV;
        this.tvDownload = tvDownload;
        this.descTV = descTV;
        this.iconIV = iconIV;
        this.ivDownloadComplete = ivDownloadComplete;
        this.loadingBar = loadingBar;
        this.nameTV = nameTV;
        this.pbDownloadPercent = pbDownloadPercent;
        this.promotionIV = promotionIV;
        this.tvAction = tvAction;
        this.tvDownloadPercent = tvDownloadPercent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root is inflated unattached so that parent only supplies layout params, then added
     * explicitly. A null parent with attachToParent true fails at addView.
     */
    @NonNull
    public static AdPreviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_theme_detail_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the views of activity_theme_detail_2 under root; a missing one fails with its id name. */
    @NonNull
    public static AdPreviewItemBinding bind(@NonNull View root) {
        // The lookups follow the constructor's parameter order: after adContainer and closeIV, the
        // ids are sorted alphabetically. Adding a view means inserting both the parameter and its
        // find call at the same position.
        return new AdPreviewItemBinding((ConstraintLayout) root,
                find(root, R.id.adContainer),
                find(root, R.id.closeIV),
                find(root, R.id.descTV),
                find(root, R.id.iconIV),
                find(root, R.id.ivDownloadComplete),
                find(root, R.id.loadingBar),
                find(root, R.id.nameTV),
                find(root, R.id.pbDownloadPercent),
                find(root, R.id.promotionIV),
                find(root, R.id.tvAction),
                find(root, R.id.tvDownload),
                find(root, R.id.tvDownloadPercent));
    }

    /** The view of the given id under root; a missing one fails with its id name. */
    @NonNull
    static <T extends View> T find(@NonNull View root, int id) {
        // findChildViewById searches only the children of root and their subtrees, not root
        // itself, and returns null when root is not a ViewGroup. The result is not type-checked
        // here; the caller's expected type does the cast.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName turns the numeric id into its full resource name for the message.
            // For an id the resources do not know, it throws Resources.NotFoundException instead.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
