/*
 * Write contract for pushing a boolean availability value, which NextDialogAvailableProvider
 * implements.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

interface NextDialogAvailableEventProvider {
    suspend fun emit(isAvailable: Boolean)
}
