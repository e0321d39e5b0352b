/*
 * Write-side contract for setting the current parallel reading Uri.
 */
package ru.telvolin.books.epub.ppc.producer

import android.net.Uri

interface ParallelReadingUriStateEventProducer {
    suspend fun emit(state: Uri)
}
