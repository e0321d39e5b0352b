package ru.telvolin.books.ui.compose.widget

/**
 * Declaration order fixes each anchor's ordinal, so reordering changes any ordinal-based
 * comparison.
 */
internal enum class DragAnchors {
    Start,
    Center,
    End,
}
