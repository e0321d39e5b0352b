package ru.telvolin.books.lib.android.android.pdf.viewer.listener

import android.view.MotionEvent

/** The page shown changed to [page] of [pageCount]. */
fun interface OnPageChangeListener {
    fun onPageChanged(page: Int, pageCount: Int)
}

/** The document could not be opened. */
fun interface OnErrorListener {
    fun onError(t: Throwable)
}

/** The document was laid out and its first pages drawn; [nbPages] pages are shown. */
fun interface OnRenderListener {
    fun onInitiallyRendered(nbPages: Int)
}

/** A page could not be drawn. */
fun interface OnDrawErrorListener {
    fun onDrawError(e: Exception)
}

/** A single tap that hit no link; true when it was handled. */
fun interface OnTapListener {
    fun onTap(e: MotionEvent): Boolean
}
