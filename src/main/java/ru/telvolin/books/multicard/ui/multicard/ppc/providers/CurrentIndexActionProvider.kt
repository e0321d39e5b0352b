/*
 * Write side that takes a current index as a suspend emit of an Int.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

interface CurrentIndexActionProvider {
    suspend fun emit(currentIndex: Int)
}
