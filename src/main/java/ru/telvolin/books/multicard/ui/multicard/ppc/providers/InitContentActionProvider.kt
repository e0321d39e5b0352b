/*
 * Write side that takes the content id used to start content setup.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

interface InitContentActionProvider {
    suspend fun emit(contentId: Int)
}
