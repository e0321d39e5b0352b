package ru.telvolin.books.lib.android.android.pdf.viewer.link

import ru.telvolin.books.lib.android.android.pdf.viewer.model.LinkTapEvent

/**
 * Receives the taps on links of the shown document.
 */
fun interface LinkHandler {
    fun handleLinkEvent(event: LinkTapEvent?)
}
