/*
 * Read side that exposes CommandsMultiCard values as a Flow.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.flow.Flow

interface CommandsMultiCardObserveProvider {
    val state: Flow<CommandsMultiCard>
}
