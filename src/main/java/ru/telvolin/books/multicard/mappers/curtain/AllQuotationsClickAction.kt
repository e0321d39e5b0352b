/*
 * Opens the full quotation listing. When invoked, it sends the captured search result and the
 * comics' title to the curtain API, and both values are fixed when the action is built.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BaseQuotationModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

private class AllQuotationsClickAction(
    private val api: CurtainMultiCardApi,
    private val quotations: SearchOutputModel<BaseQuotationModel>,
    private val comics: FullCurtainComics
) : () -> Unit {
    override fun invoke() {
        api.onAllQuotationClick(
            quotation = quotations,
            title = comics.comics.title
        )
    }
}
