/*
 * Lists the three screen orientation modes that OrientationController maps to requestedOrientation
 * values.
 */
package ru.telvolin.books.parallel.reading.utils

enum class ReaderOrientationState {
    DEFAULT,
    VERTICAL,
    HORIZONTAL,
}
