/*
 * Exposes read-only catalog data as a StateFlow, which is null until a catalog is emitted.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.reader.ui.widgets.catalog.base.CatalogData

interface CatalogObserveProvider {
    val state: StateFlow<CatalogData?>
}
