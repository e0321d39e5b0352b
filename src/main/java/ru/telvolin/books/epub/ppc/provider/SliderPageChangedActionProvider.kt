/*
 * Write side for reporting which page the slider moved to.
 */
package ru.telvolin.books.epub.ppc.provider

interface SliderPageChangedActionProvider {

    fun setCurrentPage(currentPage: Int)
}
