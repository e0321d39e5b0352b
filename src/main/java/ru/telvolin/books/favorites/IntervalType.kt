package ru.telvolin.books.favorites

/**
 * Interval sizes in ascending order; reordering would change their ordinals and comparison
 * results.
 */
internal enum class IntervalType {
    SMALL,
    MEDIUM,
    LARGE
}
