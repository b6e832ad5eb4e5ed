/*
 * Builds one emoji category tab icon. bindCategory treats the model's resource data as an index
 * into two parallel drawable tables, uses the pressed table when selected and the light normal
 * table otherwise, decodes the bitmap through BitmapFileWriter and adds a new ImageView to the
 * view helper. The tinted flag adds a multiply color filter with the theme's tint color.
 */
package daldadex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import app.ad.BitmapFileWriter;

import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.inputmethod.keyboard.ui.model.fun.DaldaDexModel;

import keyboard.menu.ThemeUtils;

public final class EmojiCategoryIcon extends DaldaDexHolder {
    /**
     * Read at bind time, so it must be set before bindCategory to pick pressedIcons over
     * normalIcons.
     */
    public boolean selected = false;
    public boolean tinted = false;

    /**
     * Indexed by the model's resource data: entries 0 to 8 run recent through flag, 9 to 16 repeat
     * people through flag, and 17 to 19 are emoticon, font and custom emoji, so index 10 gives the
     * nature icon.
     */
    public static final int[] normalIcons = new int[]{
            R.drawable.h_emoji_recent_light_normal,
            R.drawable.h_emoji_people_light_normal,
            R.drawable.h_emoji_nature_light_normal,
            R.drawable.h_emoji_cake_light_normal,
            R.drawable.h_emoji_basketball_light_normal,
            R.drawable.h_emoji_places_light_normal,
            R.drawable.h_emoji_objects_light_normal,
            R.drawable.h_emoji_symbols_light_normal,
            R.drawable.h_emoji_flag_light_normal,

            R.drawable.h_emoji_people_light_normal,
            R.drawable.h_emoji_nature_light_normal,
            R.drawable.h_emoji_cake_light_normal,
            R.drawable.h_emoji_basketball_light_normal,
            R.drawable.h_emoji_places_light_normal,
            R.drawable.h_emoji_objects_light_normal,
            R.drawable.h_emoji_symbols_light_normal,
            R.drawable.h_emoji_flag_light_normal,
            R.drawable.h_emoji_emoticon_light_normal,
            R.drawable.h_emoji_font_light_normal,
            R.drawable.h_emoji_kika_custom_emoji_light_normal
    };

    /**
     * Must keep the same order and length, 20, as normalIcons, since both are read with the same
     * index.
     */
    public static final int[] pressedIcons = new int[]{
            R.drawable.h_emoji_recent_raw_pressed,
            R.drawable.h_emoji_people_raw_pressed,
            R.drawable.h_emoji_nature_raw_pressed,
            R.drawable.h_emoji_cake_raw_pressed,
            R.drawable.h_emoji_basketball_raw_pressed,
            R.drawable.h_emoji_places_raw_pressed,
            R.drawable.h_emoji_objects_raw_pressed,
            R.drawable.h_emoji_symbols_raw_pressed,
            R.drawable.h_emoji_flag_raw_pressed,

            R.drawable.h_emoji_people_raw_pressed,
            R.drawable.h_emoji_nature_raw_pressed,
            R.drawable.h_emoji_cake_raw_pressed,
            R.drawable.h_emoji_basketball_raw_pressed,
            R.drawable.h_emoji_places_raw_pressed,
            R.drawable.h_emoji_objects_raw_pressed,
            R.drawable.h_emoji_symbols_raw_pressed,
            R.drawable.h_emoji_flag_raw_pressed,
            R.drawable.h_emoji_emoticon_raw_pressed,
            R.drawable.h_emoji_font_raw_pressed,
            R.drawable.h_emoji_kika_custom_emoji_raw_pressed
    };

    @Override
    public void recycle() {
    }

    @Override
    public void bindCategory(DaldaDexModel item) {
        Context context = viewHelper.getContext();
        // Must be in 0 to 19; any other value throws ArrayIndexOutOfBoundsException when a table
        // is read.
        int categoryResId = (int) item.getResData();

        // Each bind creates a new ImageView and adds it to the tab view.
        ImageView imageView = new ImageView(context);

        if (tinted) {
            // MULTIPLY scales each drawn pixel by the tint color, so light areas take on the tint
            // while dark areas stay dark.
            imageView.setColorFilter(ThemeUtils.getTintColor(), PorterDuff.Mode.MULTIPLY);
        }

        Bitmap bitmap;
        if (this.selected) {
            bitmap = BitmapFileWriter.decodeResource(context.getResources(), pressedIcons[categoryResId]);
        } else {
            bitmap = BitmapFileWriter.decodeResource(context.getResources(), normalIcons[categoryResId]);
        }
        // If decoding returns null, the ImageView is still added, with no image.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }

        viewHelper.addChild(imageView);
    }
}
