/*
 * Write side of the fragment end dialog state, shown or hidden.
 */
package ru.telvolin.books.reader.service.ppc.producers

interface FragmentEndDialogEventProducer {

    suspend fun emit(state: FragmentEndDialogUIState)

}
