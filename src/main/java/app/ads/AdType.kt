package app.ads

/** Поддерживаемые типы рекламы */
enum class AdType {
    /**
     * Reordering these constants changes their ordinal values.
     */
    BANNER,
    INTER,
    NATIVE,
    REWARDED
}
