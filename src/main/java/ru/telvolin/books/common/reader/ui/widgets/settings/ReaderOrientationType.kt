/*
 * Lists the reader orientation choices that OrientationWidget shows, in display order.
 */
package ru.telvolin.books.common.reader.ui.widgets.settings

public enum class ReaderOrientationType {
    DEFAULT,
    VERTICAL,
    HORIZONTAL
}
