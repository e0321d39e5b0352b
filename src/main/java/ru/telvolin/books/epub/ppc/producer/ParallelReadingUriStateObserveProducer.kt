/*
 * Read-side contract that exposes the parallel reading Uri as a state flow.
 */
package ru.telvolin.books.epub.ppc.producer

import android.net.Uri
import kotlinx.coroutines.flow.StateFlow

interface ParallelReadingUriStateObserveProducer {
    val parallelReadingUriState: StateFlow<Uri>
}
