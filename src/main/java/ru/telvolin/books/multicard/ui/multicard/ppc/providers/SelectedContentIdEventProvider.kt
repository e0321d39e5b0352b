/*
 * Write side of the selected content id; emit suspends.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

interface SelectedContentIdEventProvider {

    suspend fun emit(id: Int)
}
