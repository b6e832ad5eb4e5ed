/*
 * Holds bit flags for the theme icon animation; the feature constructor loads them from the stored
 * show count. hasFlag needs every bit of the mask set. isAnimDisabled tests only the sign bit, so
 * it is true whenever flags is negative.
 */
package theme.effect;

import android.app.Application;

import app.ad.PrefStore;

public abstract class BaseAnimState {
    private static final int FLAG_REMOTE_DISABLE = Integer.MIN_VALUE;
    private static final int FLAG_ANIM_V2_SHOWN = 1 << 28;
    public int flags;

    public BaseAnimState(ThemeIconFeature feature) {
        Application application = (Application) feature.viewHelper.getContext().getApplicationContext();
        final String preKey = "theme_anim_show_count_v2";
        flags = PrefStore.getInt(preKey, 0);
    }

    public BaseAnimState() {
    }

    public void addFlag(int flag) {
        flags |= flag;
    }

    public boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    public boolean isAnimShown() {
        return hasFlag(FLAG_ANIM_V2_SHOWN);
    }

    public boolean isAnimDisabled() {
        return hasFlag(FLAG_REMOTE_DISABLE);
    }

}
