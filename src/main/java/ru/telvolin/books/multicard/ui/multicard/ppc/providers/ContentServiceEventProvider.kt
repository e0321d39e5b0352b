/*
 * Write side for publishing a ContentServiceData snapshot.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

interface ContentServiceEventProvider {
    suspend fun emit(data: ContentServiceData)
}
