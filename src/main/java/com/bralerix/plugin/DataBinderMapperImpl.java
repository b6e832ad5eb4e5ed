/*
 * Maps five layout resources to their generated data-binding classes. A static table turns a
 * layout resource id into a local index from 1 to 5. getDataBinder checks the root view's tag
 * against the one string expected for that index and builds the matching binding, while
 * getLayoutId maps a tag string back to its resource id. collectDependencies adds the library's
 * base-adapter mapper, so lookups this mapper cannot answer can be made there. Layout ids not in
 * the table give null rather than an exception.
 */
package com.bralerix.plugin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.EmoticonDetailBinding;
import app.ui.binding.KeyboardTryBindingImpl;
import app.ui.binding.SoundPreviewBinding;
import app.ui.binding.DetailContentBinding;
import app.ui.binding.ThemeApplyBinding;

import com.anythink.expressad.advanced.c.e_2;
import com.ikeyboard.theme.pink.rgb.heart.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are the local indices used by the switch in
     * getDataBinder. SparseIntArray.get returns 0 for an absent key, so 0 means the layout is not
     * handled here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(5);

    static {
        layoutIds.put(R.layout.activity_emoticon_content, 1);
        layoutIds.put(R.layout.activity_keyboard_try, 2);
        layoutIds.put(R.layout.activity_sound_content, 3);
        layoutIds.put(R.layout.activity_sticker2_content, 4);
        layoutIds.put(R.layout.activity_theme_content, 5);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id not in the table yields 0, which skips the whole block and returns null at
        // the end.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // Binding layouts carry this tag on their root view. A mapped layout whose view has no
            // tag is treated as an error rather than as a miss.
            if (tag != null) {
                switch (localizedLayoutId) {
                    case 1:
                        if ("layout/activity_emoticon_content_0".equals(tag)) {
                            return new EmoticonDetailBinding(bindingComponent, view);
                        }
                        // A tag from another layout, such as "layout/activity_keyboard_try_0"
                        // arriving under the emoticon layout id, is rejected instead of being
                        // bound with the wrong class.
                        throw new IllegalArgumentException(e_2.d("The tag for activity_emoticon_content is invalid. Received: ", tag));
                    case 2:
                        if ("layout/activity_keyboard_try_0".equals(tag)) {
                            return new KeyboardTryBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(e_2.d("The tag for activity_keyboard_try is invalid. Received: ", tag));
                    case 3:
                        if ("layout/activity_sound_content_0".equals(tag)) {
                            return new SoundPreviewBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(e_2.d("The tag for activity_sound_content is invalid. Received: ", tag));
                    case 4:
                        if ("layout/activity_sticker2_content_0".equals(tag)) {
                            return new DetailContentBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(e_2.d("The tag for activity_sticker2_content is invalid. Received: ", tag));
                    case 5:
                        if ("layout/activity_theme_content_0".equals(tag)) {
                            return new ThemeApplyBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(e_2.d("The tag for activity_theme_content is invalid. Received: ", tag));
                }
            } else {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Null lets the data-binding framework ask the other mappers returned by
        // collectDependencies.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Each mapped layout binds from one root view, so no binding here spans several views.
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // The reverse of the tag checks above; 0 for a null or unmapped tag.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_emoticon_content_0":
                return R.layout.activity_emoticon_content;
            case "layout/activity_keyboard_try_0":
                return R.layout.activity_keyboard_try;
            case "layout/activity_sound_content_0":
                return R.layout.activity_sound_content;
            case "layout/activity_sticker2_content_0":
                return R.layout.activity_sticker2_content;
            case "layout/activity_theme_content_0":
                return R.layout.activity_theme_content;
            default:
                return 0;
        }
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // No BR names are kept here; null leaves the id to the other mappers.
        return null;
    }
}
