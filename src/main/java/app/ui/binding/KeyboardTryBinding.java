/*
 * Abstract ViewDataBinding base that holds five child views in final fields, plus two bindable
 * values: a click listener and a showIcon flag. Subclasses implement the setters for those values,
 * and KeyboardTryBindingImpl pushes the values onto the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class KeyboardTryBinding extends ViewDataBinding {
    public static final int NONE;

    @NonNull
    public final View background;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Read by the subclass when it applies pending changes. Assigning this field directly marks
     * nothing as changed; only setClickHandler does that.
     */
    public View.OnClickListener clickListener;

    public boolean showIcon;

    static {
        NONE = 0;
    }

    public KeyboardTryBinding(
            Object _bindingComponent, View _root, AppCompatEditText editText,
            AppCompatTextView titleText, ImageView iconView, AppCompatImageView closeView,
            View background)
    {
        super(_bindingComponent, _root);
        this.editText = editText;
        this.titleText = titleText;
        this.iconView = iconView;
        this.closeIcon = closeView;
        this.background = background;
    }

    public abstract void setShowIcon(boolean showIcon);

    public abstract void setClickHandler(@Nullable View.OnClickListener listener);
}
