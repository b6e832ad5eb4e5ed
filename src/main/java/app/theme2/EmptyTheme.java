/*
 * Theme of type 7 with no content: every lookup returns null or 0, there is no preview, release
 * does nothing and the version is 1. Because getId returns null, loadMetadata leaves id null.
 * BaseTheme.hashCode then throws on it, and so does equals against another theme of the same type
 * and version.
 */
package app.theme2;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import app.theme.inner.InnerTheme;

public final class EmptyTheme extends BaseTheme {
    @Override
    public final int getType() {
        return 7;
    }

    @Override
    public final void release() {
    }

    @Override
    public final Drawable createDrawable() {
        return null;
    }

    @Override
    public final int getVersion() {
        return 1;
    }

    @Override
    public final Uri getUri() {
        return null;
    }

    @Override
    public final int getResourceId(String resourceName) {
        return 0;
    }

    @Override
    public final int getResourceIdOrDefault(String resourceName, int defaultValue) {
        // Ignores defaultValue and returns 0, so BaseTheme.getColor gives 0 for every name.
        return 0;
    }

    @Override
    public final Drawable findDrawable(String resourceName) {
        return null;
    }

    @Override
    public final Drawable findDrawableById(int resourceId) {
        return null;
    }

    @Override
    public final ColorStateList findColorStateList(String resourceName) {
        return null;
    }

    @Override
    public final InnerTheme getConfig() {
        return null;
    }

    @Override
    public final String getDisplayName() {
        return null;
    }

    @Override
    public final String getId() {
        return null;
    }
}
