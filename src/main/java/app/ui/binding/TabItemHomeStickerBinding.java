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
 * Views of the layout this binding is inflated from, under the names its callers read.
 */
public final class TabItemHomeStickerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView tabIcon;

    @NonNull
    public final AppCompatTextView tabTitle;

    public TabItemHomeStickerBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView tabIcon, @NonNull AppCompatTextView tabTitle) {
        this.rootView = rootView;
        this.tabIcon = tabIcon;
        this.tabTitle = tabTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TabItemHomeStickerBinding bind(@NonNull View rootView) {
        return new TabItemHomeStickerBinding((LinearLayout) rootView,
                BindingViews.find(rootView, R.id.tabIcon),
                BindingViews.find(rootView, R.id.tabTitle));
    }

    @NonNull
    public static TabItemHomeStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.tab_item_home_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
