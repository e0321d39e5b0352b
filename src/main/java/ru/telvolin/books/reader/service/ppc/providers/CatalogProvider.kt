/*
 * Holds the latest catalog in a MutableStateFlow. Writers call emit and readers collect state,
 * which stays null until the first catalog arrives.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.reader.ui.widgets.catalog.base.CatalogData

class CatalogProvider : CatalogEventProvider, CatalogObserveProvider {

    private val privateState = MutableStateFlow<CatalogData?>(null)
    override val state: StateFlow<CatalogData?> = privateState.asStateFlow()

    /**
     * MutableStateFlow.emit does not suspend, and a value equal to the current one is dropped
     * without reaching collectors.
     */
    override suspend fun emit(catalogData: CatalogData) {
        privateState.emit(catalogData)
    }
}
