package ru.telvolin.books.droid

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import java.io.FileInputStream
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The platform's PdfRenderer, whose native part has no build for this host, counting a document's pages with
 * pdfbox-android as [ShadowPdfiumCore] does (the readers count a file's pages with it).
 */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {

    private var pages = 0

    @Implementation
    fun __constructor__(input: ParcelFileDescriptor) {
        if (!PDFBoxResourceLoader.isReady()) PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication())
        // Read without closing the descriptor's stream: closing one fails on this host's JDK.
        pages = PDDocument.load(FileInputStream(input.fileDescriptor)).use { it.numberOfPages }
    }

    @Implementation
    fun getPageCount(): Int = pages

    @Implementation
    fun close() = Unit
}
