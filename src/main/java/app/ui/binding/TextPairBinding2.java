/*
 * Holds two caller-supplied text views: the first is stored as textView, which getRoot returns,
 * and the second as secondaryText. There is no bind or inflate.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding2 implements ViewBinding {
    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView secondaryText;

    public TextPairBinding2(
            @NonNull TextView rootView,
            @NonNull TextView textView
    ) {
        this.textView = rootView;
        this.secondaryText = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return textView;
    }

}
