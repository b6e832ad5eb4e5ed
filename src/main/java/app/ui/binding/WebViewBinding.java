package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bralerix.widget.LollipopFixedWebView;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns the RelativeLayout; the web view is one field among seven views.
 */
public final class WebViewBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final TextView title;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final LollipopFixedWebView webView;

    /**
     * Nothing checks that these views share one tree; an AppCompatTextView also fits the TextView
     * title slot, so mixing them compiles.
     */
    public WebViewBinding(@NonNull RelativeLayout root, @NonNull ImageView icon,
        @NonNull LinearLayoutCompat container, @NonNull TextView title,
        @NonNull ProgressBar progress, @NonNull AppCompatTextView subtitle,
        @NonNull LollipopFixedWebView webView) {
        this.root = root;
        this.icon = icon;
        this.container = container;
        this.title = title;
        this.progress = progress;
        this.subtitle = subtitle;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
