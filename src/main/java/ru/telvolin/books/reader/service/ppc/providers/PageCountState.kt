/*
 * Start page count state: Init before counting, or Counted holding the total.
 */
package ru.telvolin.books.reader.service.ppc.providers

sealed class PageCountState {

    object Init : PageCountState()

    data class Counted(val pageCount: Int) : PageCountState()
}
