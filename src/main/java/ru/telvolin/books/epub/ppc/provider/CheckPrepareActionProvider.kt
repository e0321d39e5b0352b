/*
 * Trigger side of the prepare check; CheckPrepareProvider implements it.
 */
package ru.telvolin.books.epub.ppc.provider

interface CheckPrepareActionProvider {

    fun check()

}
