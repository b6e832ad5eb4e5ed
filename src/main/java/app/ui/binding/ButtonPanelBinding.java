package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.bralerix.ui.weiget.CenterTextLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Root is a LinearLayoutCompat. includeA and includeB are two DownloadProgressBinding objects, and
 * button1 and button2 share a type; swapping either pair compiles silently.
 */
public final class ButtonPanelBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final AppCompatButton button1;

    @NonNull
    public final AppCompatButton button2;

    @NonNull
    public final CenterTextLayout centerText;

    @NonNull
    public final CardView card;

    @NonNull
    public final LinearLayout linear;

    @NonNull
    public final DownloadProgressBinding includeA;

    @NonNull
    public final DownloadProgressBinding progressLoading;

    @NonNull
    public final AppCompatTextView text;

    public ButtonPanelBinding(@NonNull LinearLayoutCompat root, @NonNull AppCompatButton button1,
            @NonNull AppCompatButton button2, @NonNull CenterTextLayout centerText,
            @NonNull CardView card, @NonNull LinearLayout linear,
            @NonNull DownloadProgressBinding includeA, @NonNull DownloadProgressBinding includeB,
            @NonNull AppCompatTextView text) {
        this.root = root;
        this.button1 = button1;
        this.button2 = button2;
        this.centerText = centerText;
        this.card = card;
        this.linear = linear;
        this.includeA = includeA;
        this.progressLoading = includeB;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
