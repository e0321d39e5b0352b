/*
 * Keeps each opened document in a shared identity map keyed by the PdfDocument handle returned
 * from newDocument. Page count, size, rendering and closing look the loaded document up there, and
 * getValue fails on a handle that was never opened or is already closed. Page sizes follow the
 * real core's current dpi, and a page handle is just the page index.
 */
package ru.telvolin.books.droid

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.ParcelFileDescriptor
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import com.shockwave.pdfium.util.Size
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.PDFRenderer
import java.io.FileInputStream
import java.util.Collections
import java.util.IdentityHashMap
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers

/**
 * Pdfium's native part, which has no build for this host, done by pdfbox-android (the app's other PDF library):
 * the document is opened, its pages counted, measured and drawn from the file as Pdfium would.
 */
@Implements(PdfiumCore::class)
class ShadowPdfiumCore {

    /**
     * The real PdfiumCore, read for its mCurrentDpi field when pages are sized.
     */
    @RealObject
    private lateinit var core: PdfiumCore

    @Implementation
    fun newDocument(fd: ParcelFileDescriptor, password: String?): PdfDocument {
        if (!PDFBoxResourceLoader.isReady()) PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication())
        // Read without closing: Pdfium keeps the descriptor, and closing one fails on this host's JDK.
        val opened = PDDocument.load(FileInputStream(fd.fileDescriptor), password.orEmpty())
        // The PdfDocument made by reflection serves only as the identity key for the loaded
        // document.
        return ReflectionHelpers.callConstructor(PdfDocument::class.java).also { documents[it] = opened }
    }

    @Implementation
    fun getPageCount(doc: PdfDocument): Int = documents.getValue(doc).numberOfPages

    @Implementation
    fun getPageSize(doc: PdfDocument, index: Int): Size {
        val box = documents.getValue(doc).getPage(index).mediaBox
        val dpi = ReflectionHelpers.getField<Int>(core, "mCurrentDpi")
        // Media boxes are in points, 72 per inch: a 612 by 792 page at 144 dpi gives 1224 by 1584
        // pixels, truncated to Int.
        return Size((box.width * dpi / 72).toInt(), (box.height * dpi / 72).toInt())
    }

    @Implementation
    fun openPage(doc: PdfDocument, index: Int): Long = index.toLong()

    @Implementation
    fun renderPageBitmap(doc: PdfDocument, bitmap: Bitmap, index: Int, x: Int, y: Int, width: Int, height: Int, annotations: Boolean) {
        val document = documents.getValue(doc)
        // The scale is the target width over the page width in points, so a 612-point page drawn
        // 1224 px wide renders at scale 2 and is then drawn into the given rectangle.
        val page = PDFRenderer(document).renderImage(index, width / document.getPage(index).mediaBox.width)
        Canvas(bitmap).drawBitmap(page, null, Rect(x, y, x + width, y + height), null)
    }

    @Implementation
    fun closeDocument(doc: PdfDocument) {
        // Closing is the only place an entry leaves the map; closing an unknown handle does
        // nothing.
        documents.remove(doc)?.close()
    }

    private companion object {
        /**
         * Keyed by identity, so each handle finds its own document whatever PdfDocument's equals
         * does; shared by every shadow instance.
         */
        val documents: MutableMap<PdfDocument, PDDocument> = Collections.synchronizedMap(IdentityHashMap())
    }
}
