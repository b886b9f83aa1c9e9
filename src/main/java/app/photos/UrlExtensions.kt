package app.photos

/** True when the url names a GIF image. */
fun String.isGifUrl(): Boolean = endsWith(".gif", ignoreCase = true)
