/*
 * Click handler that takes a compilation title and passes it, with the held book's text book id,
 * to the curtain API.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

internal class AllCompilationsClick(
    private val api: CurtainMultiCardApi,
    private val book: FullCurtainTextBook,
) : Function1<String, Unit> {
    override fun invoke(title: String) {
        api.onAllCompilationClick(title, book.textBook.id)
    }
}
