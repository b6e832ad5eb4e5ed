/*
 * Binds a crop screen layout: a FrameLayout root with an apply button and a crop border view. bind
 * looks both up by id after inflate has created the layout and, if asked, attached it to the
 * parent.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.lyft.android.scissors.CropBorderView;

import androidx.viewbinding.ViewBinding;

public final class CropBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    
    @NonNull
    public final AppCompatButton btnApply;
    
    @NonNull
    public final CropBorderView cropView;
    
    /**
     * The parameters button and cropBorder are stored as btnApply and cropView. Their types
     * differ, so the compiler rejects a swapped order.
     */
    public CropBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton button, @NonNull CropBorderView cropBorder) {
        this.rootView = rootView;
        this.btnApply = button;
        this.cropView = cropBorder;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CropBinding bind(@NonNull View rootView) {
        return new CropBinding((FrameLayout) rootView,
                BindingViews.find(rootView, R.id.btnApply),
                BindingViews.find(rootView, R.id.cropView));
    }

    @NonNull
    public static CropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.crop, parent, false);
        // With attachToParent true the parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
