/*
 * Orientation kept in EpubStyle; EpubStyle.toJs does not send it to the script.
 */
package ru.telvolin.books.favorites

enum class Orientation {
    PORTRAIT,
    LANDSCAPE,
}
