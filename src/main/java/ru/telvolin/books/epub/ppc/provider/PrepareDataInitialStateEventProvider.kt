/*
 * Write contract for setting the isInitial flag.
 */
package ru.telvolin.books.epub.ppc.provider

interface PrepareDataInitialStateEventProvider {
    fun setIsInitial(state: Boolean)
}
