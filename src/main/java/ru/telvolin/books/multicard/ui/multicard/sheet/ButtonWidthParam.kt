/*
 * Three placements of a button within a line: alone, first or second.
 */
package ru.telvolin.books.multicard.ui.multicard.sheet

enum class ButtonWidthParam {
    IS_ONE_IN_LINE,
    IS_FIRST_IN_LINE,
    IS_SECOND_IN_LINE
}
