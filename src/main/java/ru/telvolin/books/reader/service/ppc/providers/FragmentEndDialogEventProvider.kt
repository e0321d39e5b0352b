/*
 * Write side for pushing the next fragment-end dialog state.
 */
package ru.telvolin.books.reader.service.ppc.providers

interface FragmentEndDialogEventProvider {
    suspend fun emit(fragmentEnd: FragmentEndState)
}
