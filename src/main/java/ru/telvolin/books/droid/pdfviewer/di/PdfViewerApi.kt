/*
 * Declares what the PDF viewer needs from its host for loading documents.
 */
package ru.telvolin.books.droid.pdfviewer.di

import ru.telvolin.books.response.Response

interface PdfViewerApi {

    suspend fun load(url: String, filePath: String): Response<Unit>

    suspend fun getFilePath(): String
}
