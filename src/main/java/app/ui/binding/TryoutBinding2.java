package app.ui.binding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.tryout.TryToolBarLayout;

/**
 * Tryout screen references under a constraint layout root: an ad container, a back button, a text
 * input, a seek bar, a tool bar and two divider views.
 */
public final class TryoutBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final View divider;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TryToolBarLayout toolBar;

    @NonNull
    public final View bottomDivider;

    /**
     * divider and bottomDivider are both plain View arguments, so swapping them compiles without
     * error; the order must match the fields.
     */
    public TryoutBinding2(@NonNull ConstraintLayout rootView, @NonNull AdContainerView adContainer,
                          @NonNull AppCompatImageView backButton,
                          @NonNull AppCompatEditText editText, @NonNull View divider,
                          @NonNull SeekBar seekBar, @NonNull TryToolBarLayout toolBar, @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.editText = editText;
        this.divider = divider;
        this.seekBar = seekBar;
        this.toolBar = toolBar;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
