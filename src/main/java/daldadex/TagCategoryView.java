/*
 * Builds a text tab for a tag category: bindCategory adds a bold, upper-cased, centred label, then
 * either a bottom divider line when showDivider is set or, with update tracking on, a red dot for
 * an unseen update. Tracking compares the model's update time with a time stored in PrefStore
 * under a key built from the model's key. Showing the divider writes the newer time back, so later
 * binds without the divider show no dot for that update.
 */
package daldadex;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.h0_2;
import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.inputmethod.keyboard.ui.model.fun.DaldaDexModel;

import app.ad.PrefStore;
import app.tasks.StringBuilderFactory;
import app.theme2.ThemeManager;

public final class TagCategoryView extends DaldaDexHolder {
    /**
     * Set only by the one-argument constructor, for any argument value.
     */
    public boolean trackUpdates = false;

    public boolean showDivider = false;

    public TagCategoryView() {
    }

    public TagCategoryView(boolean updateTime) {
        trackUpdates = true;
    }

    @Override
    public void recycle() {
    }

    @Override
    public void bindCategory(DaldaDexModel item) {
        int leftPadding = h0_2.b(viewHelper.getContext(), 8.0F);

        TextView textView = new TextView(viewHelper.getContext());
        textView.setAllCaps(true);
        textView.setText((String) item.getResData());
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setPaddingRelative(leftPadding, textView.getPaddingTop(), leftPadding, textView.getPaddingBottom());
        // The model's own text color wins when non-null; otherwise the theme's
        // emojiBaseContainerColor is used, with 0 as the default.
        textView.setTextColor(
                item.getTextColor() != null ? item.getTextColor()
                        : ThemeManager.getInstance().getColor("emojiBaseContainerColor", 0));
        textView.setGravity(Gravity.CENTER);

        viewHelper.addChild(textView);

        // Stays 0 when tracking is off, and is then never compared.
        long updateTime = 0;
        if (this.trackUpdates) {
            updateTime = PrefStore.getLong(
                    StringBuilderFactory.create("pref_key_wc_tag_update_time_").append(item.getKey()).toString());
        }

        if (this.showDivider) {
            View lineView = new View(viewHelper.getContext());
            FrameLayout.LayoutParams lineParams =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h0_2.b(viewHelper.getContext(), 2.0F));
            lineParams.setMargins(leftPadding, 0, leftPadding, h0_2.b(viewHelper.getContext(), 4.0F));
            lineParams.gravity = Gravity.BOTTOM;
            lineView.setLayoutParams(lineParams);
            lineView.setBackgroundColor(
                    item.getTextColor() != null ? item.getTextColor()
                            : ThemeManager.getInstance().getColor("emojiBaseContainerColor", 0));

            viewHelper.addChild(lineView);

            // The tag is shown as current, so remember its latest update time
            if (this.trackUpdates) {
                // Only a newer time is written, so the stored value never moves backward; stored
                // 100 and item 150 stores 150.
                if (updateTime < item.getUpdateTime()) {
                    PrefStore.putLong(
                            StringBuilderFactory.create("pref_key_wc_tag_update_time_").append(item.getKey()).toString(),
                            item.getUpdateTime());
                }
            }
        } else if (this.trackUpdates) {
            // Red dot while the tag has an update newer than the stored time
            if (updateTime < item.getUpdateTime()) {
                // Example: stored 100 and item 150 shows the dot; once a divider bind has stored
                // 150, equal times show none.
                ImageView redDotView = new ImageView(viewHelper.getContext());
                FrameLayout.LayoutParams layoutParams =
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Pinned to the top end corner, inset by the 5 and 7 values from h0_2.b.
                layoutParams.gravity = Gravity.END | Gravity.TOP;
                layoutParams.rightMargin = h0_2.b(viewHelper.getContext(), 5.0F);
                layoutParams.topMargin = h0_2.b(viewHelper.getContext(), 7.0F);
                redDotView.setLayoutParams(layoutParams);
                redDotView.setImageResource(R.drawable.red_dot);

                viewHelper.addChild(redDotView);
            }
        }
    }
}
