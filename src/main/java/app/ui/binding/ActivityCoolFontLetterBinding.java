package app.ui.binding;

import ads.binding.BindingViews;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;

/**
 * Binding for a ConstraintLayout root with an ad container and four texts. Every field is final
 * and set once.
 */
public final class ActivityCoolFontLetterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final AppCompatTextView ivClose;

    @NonNull
    public final AppCompatTextView ivShare;

    @NonNull
    public final AppCompatTextView tvAction;

    @NonNull
    public final AppCompatTextView tvZalleRioLetter;


    /**
     * The four AppCompatTextView arguments share a type. Swapping any of them compiles but binds
     * the wrong view.
     */
    public ActivityCoolFontLetterBinding(@NonNull ConstraintLayout rootView, @NonNull AdContainerView adContainer, @NonNull AppCompatTextView ivClose, @NonNull AppCompatTextView ivShare, @NonNull AppCompatTextView tvAction, @NonNull AppCompatTextView tvZalleRioLetter) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.ivClose = ivClose;
        this.ivShare = ivShare;
        this.tvAction = tvAction;
        this.tvZalleRioLetter = tvZalleRioLetter;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCoolFontLetterBinding bind(@NonNull View rootView) {
        return new ActivityCoolFontLetterBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.ivClose),
                BindingViews.find(rootView, R.id.ivShare),
                BindingViews.find(rootView, R.id.tvAction),
                BindingViews.find(rootView, R.id.tvZalleRioLetter));
    }

    @NonNull
    public static ActivityCoolFontLetterBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_cool_font_letter, null, false));
    }
}
