/*
 * Write side for reporting a touch on the reading surface.
 */
package ru.telvolin.books.epub.ppc.provider

interface TouchActionProvider {
    fun onTouchEmit()
}
