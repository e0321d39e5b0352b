/*
 * Click handler for opening all quotations: on invoke it passes the captured quotation search
 * output and the held book's text book title to the curtain API.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BaseQuotationModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

internal class AllQuotationsClick(
    private val api: CurtainMultiCardApi,
    private val quotations: SearchOutputModel<BaseQuotationModel>,
    private val book: FullCurtainTextBook
) : Function0<Unit> {
    override fun invoke() {
        api.onAllQuotationClick(quotations, book.textBook.title)
    }
}
