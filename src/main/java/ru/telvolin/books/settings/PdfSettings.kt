/*
 * Read-only snapshot of PDF reader settings built from the PDF enums.
 */
package ru.telvolin.books.settings

data class PdfSettings(
    val readType: PdfReadingType,
    val orientation: PdfOrientation,
    val isVolumeButtonsEnabled: Boolean,
    val progressType: PdfProgressType,
    val isInvertEnabled: Boolean,
)
