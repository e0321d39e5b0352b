/*
 * Write side for load stages; each suspending emit pushes one LoaderState.
 */
package ru.telvolin.books.epub.ppc.provider

interface LoaderStateEventProvider {
    suspend fun emit(mediaLoadedStage: LoaderState)
}
