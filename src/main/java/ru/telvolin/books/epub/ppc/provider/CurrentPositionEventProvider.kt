/*
 * Write side for the current position; null is an accepted value.
 */
package ru.telvolin.books.epub.ppc.provider

interface CurrentPositionEventProvider {
    suspend fun emit(position: CurrentEpubPosition?)
}
