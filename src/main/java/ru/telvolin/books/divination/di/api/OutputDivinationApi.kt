/*
 * Outgoing action; the host handles goToMultiCard with the chosen content id.
 */
package ru.telvolin.books.divination.di.api

interface OutputDivinationApi {

    fun goToMultiCard(contentId: Int)
}
