/*
 * Event-side contract for publishing a current index through a suspend emit.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

interface CurrentIndexEventProvider {
    suspend fun emit(currentIndex: Int)
}
