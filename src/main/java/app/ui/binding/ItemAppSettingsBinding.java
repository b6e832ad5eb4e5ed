package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a LinearLayout with an image and a text view; only the root is stored.
 */
public final class ItemAppSettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatImageView iconIV;

    @NonNull
    public final AppCompatTextView nameTV;

    public ItemAppSettingsBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView iconIV,
                                  @NonNull AppCompatTextView nameTV) {
        this.root = root;
        this.iconIV = iconIV;
        this.nameTV = nameTV;
    }

    /**
     * Returns the LinearLayout root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ItemAppSettingsBinding bind(@NonNull View rootView) {
        return new ItemAppSettingsBinding((LinearLayout) rootView,
                BindingViews.find(rootView, R.id.icon_iv),
                BindingViews.find(rootView, R.id.nameTV));
    }

    @NonNull
    public static ItemAppSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_app_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
