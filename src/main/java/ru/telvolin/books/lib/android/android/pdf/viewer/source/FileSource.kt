/*
 * Opens the PDF file read-only as a file descriptor and hands it to Pdfium to parse, with an
 * optional password for a protected file.
 */
package ru.telvolin.books.lib.android.android.pdf.viewer.source

import android.content.Context
import android.os.ParcelFileDescriptor
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import java.io.File

/**
 * A document read from [file].
 */
class FileSource(private val file: File) : DocumentSource {

    override fun createDocument(context: Context?, core: PdfiumCore, password: String?): PdfDocument {
        val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        try {
            return core.newDocument(descriptor, password)
        } catch (e: Throwable) {
            // The descriptor is closed only when parsing fails, so none is left open; the error is
            // then rethrown unchanged.
            descriptor.close()
            throw e
        }
    }
}
