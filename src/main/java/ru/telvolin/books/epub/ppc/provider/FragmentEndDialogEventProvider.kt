/*
 * Write side through which callers publish a new FragmentEndState.
 */
package ru.telvolin.books.epub.ppc.provider

interface FragmentEndDialogEventProvider {

    suspend fun emit(fragmentEnd: FragmentEndState)
}
