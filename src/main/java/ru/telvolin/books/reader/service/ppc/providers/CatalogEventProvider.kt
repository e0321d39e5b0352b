/*
 * Write side for catalog data: producers publish CatalogData through a suspending emit.
 */
package ru.telvolin.books.reader.service.ppc.providers

import ru.telvolin.books.reader.ui.widgets.catalog.base.CatalogData

internal interface CatalogEventProvider {

    suspend fun emit(catalogData: CatalogData)
}
