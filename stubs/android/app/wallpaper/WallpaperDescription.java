package android.app.wallpaper;

/**
 * Fills a host gap: Robolectric 4.18.1's WallpaperManager stand-in refers to this Android 36 class,
 * which the SDK 35 runtime lacks, so WallpaperManager cannot load without it.
 */
public class WallpaperDescription {
}
