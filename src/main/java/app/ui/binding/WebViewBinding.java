/*
 * Binds web_view: a RelativeLayout root with an icon, a LinearLayoutCompat, a title, a
 * ProgressBar, a countdown text and a LollipopFixedWebView. inflate takes only an inflater and
 * returns a detached root passed through bind, which casts the root and looks up six children in
 * constructor order.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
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

public final class WebViewBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayoutCompat llGalvedexFinish;

    @NonNull
    public final TextView title;

    /**
     * Looked up under R.id.progress_bar, which does not match the field name.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView tvCountDown;

    @NonNull
    public final LollipopFixedWebView webView;

    public WebViewBinding(@NonNull RelativeLayout root, @NonNull ImageView icon,
        @NonNull LinearLayoutCompat llGalvedexFinish, @NonNull TextView title,
        @NonNull ProgressBar progressBar, @NonNull AppCompatTextView tvCountDown,
        @NonNull LollipopFixedWebView webView) {
        this.root = root;
        this.icon = icon;
        this.llGalvedexFinish = llGalvedexFinish;
        this.title = title;
        this.progressBar = progressBar;
        this.tvCountDown = tvCountDown;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View rootView) {
        // A ClassCastException is thrown unless the root is a RelativeLayout. The arguments follow
        // the constructor order.
        return new WebViewBinding((RelativeLayout) rootView,
                BindingViews.find(rootView, R.id.icon),
                BindingViews.find(rootView, R.id.llGalvedexFinish),
                BindingViews.find(rootView, R.id.title),
                BindingViews.find(rootView, R.id.progress_bar),
                BindingViews.find(rootView, R.id.tvCountDown),
                BindingViews.find(rootView, R.id.webView));
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent gives the root no parent-generated layout params, so its
        // layout_ attributes from XML are not applied until the caller attaches it somewhere.
        return bind(inflater.inflate(R.layout.web_view, null, false));
    }
}
