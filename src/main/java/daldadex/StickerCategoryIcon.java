/*
 * Builds a sticker category tab: bindCategory adds a fixed-width, centred, padded ImageView whose
 * image Glide loads from the model's resource data as a string, and, when showDivider is set, a
 * thin bar of the same width along the bottom in the theme's emojiBaseContainerColor.
 */
package daldadex;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.billingclient.api.h0_2;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.inputmethod.keyboard.ui.model.fun.DaldaDexModel;

import app.theme2.ThemeManager;
import compat.ResourceColors;
import com.bumptech.glide.request.RequestOptions;

public final class StickerCategoryIcon extends DaldaDexHolder {
    public boolean showDivider = false;

    @Override
    public void recycle() {
    }

    @Override
    public void bindCategory(DaldaDexModel item) {
        ResourceColors.getDrawable(viewHelper.getContext(), R.drawable.sticker_loading);

        ImageView imageView = new ImageView(viewHelper.getContext());

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(h0_2.b(viewHelper.getContext(), 44.0F), ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        int padding = h0_2.b(viewHelper.getContext(), 4.0F);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setLayoutParams(layoutParams);

        // The same color resource serves as placeholder while loading and as the error image, so a
        // failed load looks like an empty tile.
        Glide.with(viewHelper.getContext())
                .load((String) item.getResData())
                .apply(new RequestOptions()
                        .placeholder(R.color.item_default_background)
                        .error(R.color.item_default_background))
                .into(imageView);

        viewHelper.addChild(imageView);

        if (this.showDivider) {
            View lineView = new View(viewHelper.getContext());
            FrameLayout.LayoutParams lineParams =
                    new FrameLayout.LayoutParams(h0_2.b(viewHelper.getContext(), 44.0F), h0_2.b(viewHelper.getContext(), 2.0F));
            lineParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            lineView.setLayoutParams(lineParams);
            // 0 is passed as the default, which as a color int is fully transparent.
            lineView.setBackgroundColor(ThemeManager.getInstance().getColor("emojiBaseContainerColor", 0));

            viewHelper.addChild(lineView);
        }
    }
}
