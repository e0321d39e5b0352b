/*
 * Read side of the prepare check signal, which carries no data.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.Flow

interface CheckPrepareObserveProvider {

    val prepareFlow: Flow<Unit>

}
