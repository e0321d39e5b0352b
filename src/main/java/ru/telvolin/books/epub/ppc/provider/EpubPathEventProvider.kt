/*
 * Write side for a path string through a suspending emit.
 */
package ru.telvolin.books.epub.ppc.provider

interface EpubPathEventProvider {
    suspend fun emit(path: String)
}
