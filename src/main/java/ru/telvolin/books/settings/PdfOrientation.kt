/*
 * Orientation choices for the PDF reader, held in PdfSettings.orientation.
 */
package ru.telvolin.books.settings

enum class PdfOrientation {
    DEFAULT, VERTICAL, HORIZONTAL
}
