/*
 * Enumerates three anchor positions, Start, Center and End, for dragging.
 */
package ru.telvolin.books.ui.compose.widget

enum class DragAnchors {
    Start,
    Center,
    End,
}
