/*
 * Reads a PDF's page count through the platform renderer; any failure is logged and yields 0.
 */
package ru.telvolin.books.reader

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.File
import ru.telvolin.books.logger.Logger

internal fun countPages(file: File): Int {
    return try {
        val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        // If the renderer can't be built, the descriptor it would have taken over is closed here
        // before rethrowing.
        val renderer = try { PdfRenderer(descriptor) } catch (e: Exception) { descriptor.close(); throw e }
        val pageCount = renderer.pageCount
        renderer.close()
        pageCount
    } catch (e: Exception) {
        Logger.error("FILE_ERROR", e.message.toString(), e)
        return 0
    }
}
