/*
 * Routes link taps inside a PDFView. A link with a non-empty URI goes to onPdfUriClicked when it
 * ends in .pdf, and otherwise opens through an ACTION_VIEW intent. A link with no URI but a
 * destination page makes the view jump there. Null events are ignored.
 */
package ru.telvolin.books.droid.pdfviewer.handlers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.internal.StabilityInferred
import ru.telvolin.books.lib.android.android.pdf.viewer.PDFView
import ru.telvolin.books.lib.android.android.pdf.viewer.link.LinkHandler
import ru.telvolin.books.lib.android.android.pdf.viewer.model.LinkTapEvent

@StabilityInferred(parameters = 0)
class CustomLinkHandler(
    private val pdfView: PDFView,
    private val onPdfUriClicked: (pdfUrl: String) -> Unit
) : LinkHandler {

    override fun handleLinkEvent(event: LinkTapEvent?) {
        if (event != null) {
            val uri = event.link.uri
            val page = event.link.destPageIdx
            // A non-empty URI takes priority over a page index, and when both are missing the tap
            // does nothing.
            if (!uri.isNullOrEmpty()) {
                handleUri(uri)
            } else if (page != null) {
                handlePage(page)
            }
        }
    }

    private fun handleUri(uri: String) {
        // The check is case-sensitive and covers the whole string, so "doc.PDF" or "doc.pdf?x=1"
        // goes to the browser path.
        if (uri.endsWith(".pdf")) {
            onPdfUriClicked(uri)
        } else {
            moveToBrowserActivity(uri)
        }
    }

    private fun handlePage(page: Int) {
        pdfView.jumpTo(page)
    }

    private fun moveToBrowserActivity(uri: String) {
        val fullUri = Uri.parse(uri)
        val intent = Intent(Intent.ACTION_VIEW, fullUri)
        try {
            // If no installed app can handle the URI, the exception is caught and only a warning
            // is logged.
            pdfView.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.w("TAG", "No activity found URI: $uri")
        }
    }
}
