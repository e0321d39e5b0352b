/*
 * Commands for the PDF view: jump to a page index, with no animation by default, or scroll by a
 * ScrollType.
 */
package ru.telvolin.books.reader.service.ppc.controllers

sealed class PdfCommands {

    data class GoToPage(val pageIndex: Int, val withAnimation: Boolean = false) : PdfCommands()

    data class Scroll(val scrollType: ScrollType) : PdfCommands()
}
