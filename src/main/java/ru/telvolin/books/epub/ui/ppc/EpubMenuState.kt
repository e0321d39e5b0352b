/*
 * Lists the menu states, with INITIAL kept apart from VISIBLE and HIDDEN.
 */
package ru.telvolin.books.epub.ui.ppc

enum class EpubMenuState {
    INITIAL,
    VISIBLE,
    HIDDEN,
}
