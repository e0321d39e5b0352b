package ru.telvolin.books.lib.android.android.pdf.viewer.source

import android.content.Context
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore

/**
 * Where a document comes from: opens it through [core], with [password] for a protected file.
 */
interface DocumentSource {
    fun createDocument(context: Context?, core: PdfiumCore, password: String?): PdfDocument
}
