package android.app.wallpaper;

/**
 * Test-only: Robolectric 4.18.1's ShadowWallpaperManager names this API-36 class in some method signatures, and
 * android-all 15 lacks it, so WallpaperManager could not load under Robolectric on SDK 35. Only its name is needed.
 */
public final class WallpaperDescription {
}
