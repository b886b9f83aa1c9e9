package app.data

/** Which screen a new wallpaper goes to. */
enum class WallpaperType {
    HOME,
    LOCK,
    BOTH
}
