/*
 * Read side for root migration commands, as a plain Flow.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.Flow

interface RootMigrationObserveProvider {
    val commandFlow: Flow<RootMigrationCommand>
}
