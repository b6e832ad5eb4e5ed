/*
 * Builds the recent-emoji category tab: a new ImageView that fills its parent, inset by margins
 * from h0_2.b with 8 and 3, is added to the view helper, with the tinted and selected flags
 * choosing both the image and the color filter.
 */
package daldadex;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.billingclient.api.h0_2;
import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.inputmethod.keyboard.ui.model.fun.DaldaDexModel;

import keyboard.menu.ThemeUtils;

public final class RecentCategoryIcon extends DaldaDexHolder {
    public boolean selected = false;
    public boolean tinted = false;

    @Override
    public void recycle() {
    }

    @Override
    public void bindCategory(DaldaDexModel item) {
        Context context = viewHelper.getContext();

        ImageView imageView = new ImageView(context);

        ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int hSpace = h0_2.b(viewHelper.getContext(), 8.0F);
        int vSpace = h0_2.b(viewHelper.getContext(), 3.0F);
        layoutParams.setMargins(hSpace, vSpace, hSpace, vSpace);
        imageView.setLayoutParams(layoutParams);

        // Either flag applies the tint, so a selected but untinted icon shows the model's own
        // drawable with the tint filter, while an unselected untinted one shows it unfiltered.
        if (this.tinted || this.selected) {
            imageView.setColorFilter(ThemeUtils.getTintColor(), PorterDuff.Mode.MULTIPLY);
        }

        if (this.tinted && this.selected) {
            imageView.setImageResource(R.drawable.h_emoji_recent_raw_pressed);
        } else if (this.tinted) {
            imageView.setImageResource(R.drawable.h_emoji_recent_light_normal);
        } else {
            // Here the model's resource data must be an Integer drawable id.
            imageView.setImageResource((Integer) item.getResData());
        }

        viewHelper.addChild(imageView);
    }
}
