/*
 * Declares the thirteen view fields of a data-binding layout: an item thumbnail, share, favorite
 * and download icons, two progress bars, title, subtitle, price and author texts, and three
 * dividers. A concrete subclass resolves the views of its layout and passes them to the
 * constructor. The constructor hands the binding component and root to ViewDataBinding, then
 * stores each view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.bralerix.widget.RatioImageView;

/**
 * Every field is final and set only in the constructor, so a subclass must supply all thirteen
 * views at construction, already cast to the declared types.
 */
public abstract class BaseLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RatioImageView thumbImage;
    @NonNull
    public final AppCompatImageView shareIcon;
    @NonNull
    public final AppCompatImageView favoriteIcon;
    @NonNull
    public final AppCompatImageView downloadIcon;
    @NonNull
    public final ProgressBar loadingProgress;
    @NonNull
    public final ProgressBar downloadProgress;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView authorText;
    @NonNull
    public final View dividerOne;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final View dividerThree;

    /**
     * The subclass decides which view goes into each field. ThemeApplyBinding, for example, fills
     * dividerOne, dividerTwo and dividerThree from binding slots 15, 3 and 20.
     */
    public BaseLayoutBinding(Object bindingComponent, View root, RatioImageView thumbImage, AppCompatImageView shareIcon, AppCompatImageView favoriteIcon, AppCompatImageView downloadIcon, ProgressBar loadingProgress, ProgressBar downloadProgress, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView priceText, AppCompatTextView authorText, View dividerOne, View dividerTwo, View dividerThree) {
        super(bindingComponent, root);
        this.thumbImage = thumbImage;
        this.shareIcon = shareIcon;
        this.favoriteIcon = favoriteIcon;
        this.downloadIcon = downloadIcon;
        this.loadingProgress = loadingProgress;
        this.downloadProgress = downloadProgress;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.authorText = authorText;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
    }
}
