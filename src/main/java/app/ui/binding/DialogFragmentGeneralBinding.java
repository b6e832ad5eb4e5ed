package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a constraint layout with four text views. root and container are separate
 * layouts; getRoot returns root.
 */
public final class DialogFragmentGeneralBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatTextView tvNegative;
    @NonNull
    public final AppCompatTextView tvPositive;
    @NonNull
    public final AppCompatTextView tvText;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The four text views share one type, so swapping two arguments swaps the fields with no
     * error.
     */
    public DialogFragmentGeneralBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container, @NonNull AppCompatTextView tvNegative, @NonNull AppCompatTextView tvPositive, @NonNull AppCompatTextView tvText, @NonNull AppCompatTextView tvTitle) {
        this.root = root;
        this.container = container;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static DialogFragmentGeneralBinding bind(@NonNull View rootView) {
        return new DialogFragmentGeneralBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.container),
                BindingViews.find(rootView, R.id.tvNegative),
                BindingViews.find(rootView, R.id.tvPositive),
                BindingViews.find(rootView, R.id.tvText),
                BindingViews.find(rootView, R.id.tvTitle));
    }

    @NonNull
    public static DialogFragmentGeneralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_fragment_general, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
