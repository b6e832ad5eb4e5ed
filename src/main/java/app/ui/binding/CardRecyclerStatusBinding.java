package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.weiget.StatusPageView;

/**
 * View binding for a frame layout with an ad container, a card holding an icon, list and title,
 * and a status page.
 */
public final class CardRecyclerStatusBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AdContainerView adContainer;
    @NonNull
    public final CardView cardContainer;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final StatusPageView statusPage;

    /**
     * Argument order must match the fields. cardContainer and contentLayout are separate
     * containers, and only root is returned by getRoot.
     */
    public CardRecyclerStatusBinding(@NonNull FrameLayout root, @NonNull AdContainerView adContainer, @NonNull CardView cardContainer, @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView iconImage, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView titleText, @NonNull StatusPageView statusPage) {
        this.root = root;
        this.adContainer = adContainer;
        this.cardContainer = cardContainer;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.statusPage = statusPage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
