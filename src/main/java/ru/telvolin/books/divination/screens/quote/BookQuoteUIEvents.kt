package ru.telvolin.books.divination.screens.quote

/**
 * Actions the quote screen forwards: back, a tap on the book footer, and retry after an error.
 */
internal interface BookQuoteUIEvents {

    fun back()

    fun onClick()

    fun onClickRepeat()

}
