package app.theme2;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * 资源加载接口 - 定义资源类的抽象方法
 */
public interface ThemeAssets {
    // 资源访问接口
    int getResourceId(String name);

    /**
     * Implementations may ignore defaultValue; EmptyTheme returns 0 for every name.
     */
    int getResourceIdOrDefault(String resourceName, int defaultValue);

    Uri getUri();

    Drawable findDrawable(String resourceName);

    ColorStateList findColorStateList(String resourceName);

    Drawable findDrawableById(int resourceId);
}
