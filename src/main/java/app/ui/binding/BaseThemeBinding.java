/*
 * Abstract data-binding base that gives subclasses a fixed set of icon, progress, text and divider
 * view fields. The constructor passes bindingComponent and the root to ViewDataBinding, which then
 * provides getRoot. It stores the given views in final fields that are never reassigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseThemeBinding extends ViewDataBinding {
    @NonNull public final AppCompatImageView firstIcon;
    
    @NonNull public final AppCompatImageView secondIcon;
    
    @NonNull public final ProgressBar progressBar;
    
    @NonNull public final AppCompatTextView titleText;
    
    @NonNull public final AppCompatTextView subtitleText;
    
    @NonNull public final AppCompatTextView actionText;
    
    @NonNull public final View firstDivider;
    
    @NonNull public final View secondDivider;
    
    @NonNull public final View thirdDivider;
    
    @NonNull public final View fourthDivider;
    
    /**
     * Arguments are positional. The two icons, the three text views and the four dividers each
     * share a type, so passing them out of order compiles but wires the wrong views.
     */
    public BaseThemeBinding(final Object bindingComponent, final View root_,
        final AppCompatImageView firstIcon, final AppCompatImageView secondIcon,
        final ProgressBar progressBar, final AppCompatTextView titleText,
        final AppCompatTextView subtitleText, final AppCompatTextView actionText,
        final View firstDivider, final View secondDivider, final View thirdDivider,
        final View fourthDivider) {
        super(bindingComponent, root_);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
    }
}
