package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.HorizontalRecyclerView;
import com.bralerix.plugin.ad.AdContainerView;

/**
 * References under a LinearLayoutCompat root: an ad container, an inner panel of the same type as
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
    public final HorizontalRecyclerView horizontalList;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * rootView and panel are both LinearLayoutCompat, and titleText and subtitleText share a type,
     * so passing either pair in the wrong order compiles silently.
     */
    public HorizontalListBinding2(@NonNull LinearLayoutCompat rootView,
                                  @NonNull AdContainerView adContainer,
                                  @NonNull LinearLayoutCompat panel,
                                  @NonNull HorizontalRecyclerView horizontalList,
                                  @NonNull AppCompatTextView titleText,
                                  @NonNull AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.llSelectTip = panel;
        this.horizontalList = horizontalList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
