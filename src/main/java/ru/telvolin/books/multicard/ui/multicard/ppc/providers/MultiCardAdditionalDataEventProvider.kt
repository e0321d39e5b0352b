/*
 * The write side for publishing a new bundle of multicard additional data.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

interface MultiCardAdditionalDataEventProvider {
    suspend fun emit(state: MultiCardAdditionalData)
}
