/*
 * Binds R.layout.fragment_auto_wall_unlock. inflate inflates it against the parent without
 * attaching and optionally adds it; bind then casts the root and resolves each child by id through
 * BindingViews.find. All fields are final, so a binding stays tied to the single view tree it was
 * built from.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import com.ikeyboard.theme.pink.rgb.heart.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.HorizontalRecyclerView;
import com.bralerix.plugin.ad.AdContainerView;

/**
 * References under a LinearLayoutCompat root: an ad container, an inner llSelectTip of the same type as
 * the root, a horizontal list and two text views.
 */
public final class HorizontalListBinding2 implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final LinearLayoutCompat llSelectTip;

    @NonNull
    public final HorizontalRecyclerView rvWall;

    @NonNull
    public final AppCompatTextView tvSelectTip;

    @NonNull
    public final AppCompatTextView tvStart;

    /**
     * rootView and llSelectTip are both LinearLayoutCompat, and tvSelectTip and tvStart share a type,
     * so passing either pair in the wrong order compiles silently.
     */
    public HorizontalListBinding2(@NonNull LinearLayoutCompat rootView,
                                  @NonNull AdContainerView adContainer,
                                  @NonNull LinearLayoutCompat llSelectTip,
                                  @NonNull HorizontalRecyclerView rvWall,
                                  @NonNull AppCompatTextView tvSelectTip,
                                  @NonNull AppCompatTextView tvStart) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.llSelectTip = llSelectTip;
        this.rvWall = rvWall;
        this.tvSelectTip = tvSelectTip;
        this.tvStart = tvStart;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * bind passes the lookups by position. R.id.llSelectTip must go to the third argument and
     * R.id.tvSelectTip must come before R.id.tvStart, or the wrong views land in the fields
     * without any error. The cast throws ClassCastException when the root is not a
     * LinearLayoutCompat.
     */
    @NonNull
    public static HorizontalListBinding2 bind(@NonNull View rootView) {
        return new HorizontalListBinding2((LinearLayoutCompat) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.llSelectTip),
                BindingViews.find(rootView, R.id.rvWall),
                BindingViews.find(rootView, R.id.tvSelectTip),
                BindingViews.find(rootView, R.id.tvStart));
    }

    /**
     * With attachToParent true, parent is dereferenced, so a null parent is allowed only when
     * attachToParent is false. Otherwise the parent just lends its layout params during inflation.
     */
    @NonNull
    public static HorizontalListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_auto_wall_unlock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
