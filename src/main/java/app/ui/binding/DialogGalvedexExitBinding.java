package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a LinearLayout root with title and subtitle text views. Both text arguments share a type,
 * so their order matters.
 */
public final class DialogGalvedexExitBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final AppCompatTextView tvNegative;
    @NonNull
    public final AppCompatTextView tvPositive;

    public DialogGalvedexExitBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvNegative,
            @NonNull AppCompatTextView tvPositive) {
        this.rootView = rootView;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGalvedexExitBinding bind(@NonNull View rootView) {
        return new DialogGalvedexExitBinding((LinearLayout) rootView,
                BindingViews.find(rootView, R.id.tvNegative),
                BindingViews.find(rootView, R.id.tvPositive));
    }

    @NonNull
    public static DialogGalvedexExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_galvedex_exit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
