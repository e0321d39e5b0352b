/*
 * Read side that exposes ReadButtonsAccessInformation values as a Flow.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.flow.Flow

interface CheckReadButtonAccessObserveProvider {
    val state: Flow<ReadButtonsAccessInformation>
}
