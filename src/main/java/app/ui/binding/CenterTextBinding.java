package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.weiget.CenterTextLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a LinearLayoutCompat root with an ad slot, a CenterTextLayout, a progress bar, two frames,
 * title and subtitle text, and a nested IncludeButtonBinding.
 */
public final class CenterTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;
    @NonNull
    public final AdContainerView adContainer;
    @NonNull
    public final IncludeButtonBinding contentBinding;
    @NonNull
    public final FrameLayout frameOne;
    @NonNull
    public final FrameLayout frameTwo;
    @NonNull
    public final CenterTextLayout centerText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;


    /**
     * titleText precedes subtitleText in the arguments, the reverse of the field order. frameOne
     * and frameTwo also share a type, so swapping either pair still compiles.
     */
    public CenterTextBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AdContainerView adContainer,
            @NonNull CenterTextLayout centerText,
            @NonNull ProgressBar progressBar,
            @NonNull FrameLayout frameOne,
            @NonNull FrameLayout frameTwo,
            @NonNull IncludeButtonBinding contentBinding,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.centerText = centerText;
        this.progressBar = progressBar;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.contentBinding = contentBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
