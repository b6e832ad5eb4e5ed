package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;

/**
 * View binding for a linear layout holding an ad container, a progress bar and two texts.
 */
public final class AdProgressBinding2 implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AdContainerView adContainer;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView descriptionText;

    /**
     * titleText and descriptionText have the same type, so their order here decides which field
     * gets which view.
     */
    public AdProgressBinding2(@NonNull LinearLayout root, @NonNull AdContainerView adContainer, @NonNull ProgressBar progressBar, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView descriptionText) {
        this.root = root;
        this.adContainer = adContainer;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
