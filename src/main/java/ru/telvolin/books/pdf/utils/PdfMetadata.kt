/*
 * Holds a PDF's author and title, and either may be null.
 */
package ru.telvolin.books.pdf.utils

public data class PdfMetadata(
    val author: String?,
    val title: String?
)
