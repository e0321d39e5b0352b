/*
 * Progress display choices for the PDF reader, held in PdfSettings.progressType.
 */
package ru.telvolin.books.settings

enum class PdfProgressType {
    PAGE, PAGES_FROM_ALL, PERCENT
}
