/*
 * inflate builds R.layout.activity_keyboard_sound_try and hands the root to bind, which resolves
 * each child by id and passes them by position to the constructor. getRoot returns bgLayout,
 * because the root layout itself is stored under that name rather than as rootView.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.tryout.TryToolBarLayout;

/**
 * The key-sound try page (KeyboardSoundTryActivity): the theme's background (bgLayout, bgIV), an ad
 * container, a text input to type in, the volume seek bar, the tool bar and two divider views.
 */
public final class TryoutBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout bgLayout;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final AppCompatImageView bgIV;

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
     * The root parameter is stored in bgLayout, and the view found at R.id.bgIV arrives as the
     * third argument and is stored in bgIV. divider and bottomDivider are both plain Views, so
     * their order must match bind.
     */
    public TryoutBinding2(@NonNull ConstraintLayout rootView, @NonNull AdContainerView adContainer,
                          @NonNull AppCompatImageView backButton,
                          @NonNull AppCompatEditText editText, @NonNull View divider,
                          @NonNull SeekBar seekBar, @NonNull TryToolBarLayout toolBar, @NonNull View bottomDivider) {
        this.bgLayout = rootView;
        this.adContainer = adContainer;
        this.bgIV = backButton;
        this.editText = editText;
        this.divider = divider;
        this.seekBar = seekBar;
        this.toolBar = toolBar;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return bgLayout;
    }

    /**
     * The root cast requires a ConstraintLayout. The argument order mirrors the constructor:
     * adContainer, bgIV, editText, divider, seekBar, toolBar, bottomDivider.
     */
    @NonNull
    public static TryoutBinding2 bind(@NonNull View rootView) {
        return new TryoutBinding2((ConstraintLayout) rootView, BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.bgIV), BindingViews.find(rootView, R.id.editText),
                BindingViews.find(rootView, R.id.divider), BindingViews.find(rootView, R.id.seekBar),
                BindingViews.find(rootView, R.id.toolBar), BindingViews.find(rootView, R.id.bottomDivider));
    }

    /**
     * attachToRoot is false, so the parent only lends layout params. With attachToParent true the
     * view is added, and parent must not be null.
     */
    @NonNull
    public static TryoutBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_keyboard_sound_try, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
