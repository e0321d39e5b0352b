/*
 * Write side for publishing ReadButtonsAccessInformation to its observers.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

interface CheckReadButtonAccessEventProvider {
    suspend fun emit(data: ReadButtonsAccessInformation)
}
