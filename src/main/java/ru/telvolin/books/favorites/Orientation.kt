package ru.telvolin.books.favorites

/**
 * Only these two states exist.
 */
internal enum class Orientation {
    PORTRAIT,
    LANDSCAPE,
}
