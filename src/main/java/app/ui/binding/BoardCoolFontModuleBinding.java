package app.ui.binding;

import ads.binding.BindingViews;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the RecyclerView, ProgressBar, overlay view and FrameLayout container of one layout; all
 * are final and non-null.
 */
public final class BoardCoolFontModuleBinding implements ViewBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final FrameLayout moreLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final AppCompatImageView backBtn;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Views are matched by position, and overlay and extraIcon are both Views, so swapping them
     * compiles but binds the wrong view.
     */
    public BoardCoolFontModuleBinding(@NonNull RelativeLayout root,
            @NonNull AppCompatImageView extraIcon, @NonNull View overlay,
            @NonNull ProgressBar progress, @NonNull FrameLayout container,
            @NonNull RecyclerView recycler, @NonNull AppCompatTextView extraText) {
        this.root = root;
        this.divider = overlay;
        this.loadingBar = progress;
        this.moreLayout = container;
        this.recyclerView = recycler;
        this.backBtn = extraIcon;
        this.title = extraText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static BoardCoolFontModuleBinding bind(@NonNull View rootView) {
        return new BoardCoolFontModuleBinding((RelativeLayout) rootView,
                BindingViews.find(rootView, R.id.back_btn),
                BindingViews.find(rootView, R.id.divider),
                BindingViews.find(rootView, R.id.loading_bar),
                BindingViews.find(rootView, R.id.moreLayout),
                BindingViews.find(rootView, R.id.recycler_view),
                BindingViews.find(rootView, R.id.title));
    }

    @NonNull
    public static BoardCoolFontModuleBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.board_cool_font_module, null, false));
    }
}
