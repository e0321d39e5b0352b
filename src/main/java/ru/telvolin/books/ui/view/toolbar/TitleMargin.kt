/*
 * Chooses which side of the title group makeMarginAsViewWidth sets.
 */
package ru.telvolin.books.ui.view.toolbar

enum class TitleMargin {
    START, END
}
