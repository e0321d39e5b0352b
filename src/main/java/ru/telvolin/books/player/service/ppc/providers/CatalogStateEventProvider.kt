/*
 * Write side for switching between the catalog and series podcast lists.
 */
package ru.telvolin.books.player.service.ppc.providers

interface CatalogStateEventProvider {
    suspend fun emit(isCatalogState: Boolean)
}
