package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.ui.weiget.StatusPageView;

/**
 * A list paired with a status page; getRoot returns frameLayout, not the list or the status page,
 * and all three references are final.
 */
public final class FragmentSoundListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final StatusPageView statusPageView;

    public FragmentSoundListBinding(@NonNull FrameLayout frameLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull StatusPageView statusPageView) {
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.statusPageView = statusPageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return frameLayout;
    }

}
