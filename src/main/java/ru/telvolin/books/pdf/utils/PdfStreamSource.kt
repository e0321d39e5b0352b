/*
 * Opens a PDF for the viewer. It tries EncryptedStreamSource first, with the password given at
 * construction, and falls back to a plain FileSource on the same file if that throws.
 */
package ru.telvolin.books.pdf.utils

import android.content.Context
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import java.io.File
import ru.telvolin.books.lib.android.android.pdf.viewer.source.DocumentSource
import ru.telvolin.books.lib.android.android.pdf.viewer.source.FileSource

public class PdfStreamSource(
    private val file: File,
    private val password: String
) : DocumentSource {

    @Suppress("TooGenericExceptionCaught")
    override fun createDocument(context: Context?, core: PdfiumCore, password: String?): PdfDocument {
        return try {
            // The constructor password goes to EncryptedStreamSource, while the caller's password
            // is forwarded to createDocument.
            EncryptedStreamSource(file, this.password).createDocument(context, core, password)
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Any exception from the encrypted path leads to reading the file directly with the
            // caller's password.
            FileSource(file).createDocument(
                context,
                core,
                password
            )
        }
    }

    public companion object {

        public suspend fun removeTempFile(context: Context) {
            // Cleanup of the temporary file is left entirely to EncryptedStreamSource.
            EncryptedStreamSource.removeTempFile(context)
        }
    }
}
