/*
 * Reading direction choices for the PDF reader, held in PdfSettings.readType.
 */
package ru.telvolin.books.settings

enum class PdfReadingType {
    VERTICAL, HORIZONTAL
}
