/*
 * Lists the user-selectable progress display modes for the reader.
 */
package ru.telvolin.books.reader.ui.widgets.settings

enum class ProgressType {
    PAGES,
    PAGES_FROM_ALL,
    PERCENT,
}
