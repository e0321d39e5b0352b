/*
 * Write-side contract for publishing the current page number without suspending.
 */
package ru.telvolin.books.epub.ppc.producer

interface CurrentPageEventProducer {
    fun emit(currentPage: Int)
}
