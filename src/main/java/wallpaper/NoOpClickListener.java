package wallpaper;

import android.view.View;

/**
 * One shared instance is enough, since the listener holds no state.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View v) {
        // only reads the fragment's companion; the click has no other effect
        WallpaperHomeFragment.Companion unused = WallpaperHomeFragment.Companion;
    }
}
