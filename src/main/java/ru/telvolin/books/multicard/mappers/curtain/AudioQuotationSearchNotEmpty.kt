/*
 * Predicate over a quotation search output that checks only its items list, so true means at least
 * one quotation is present.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BaseQuotationModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel

internal object AudioQuotationSearchNotEmpty
    : Function1<SearchOutputModel<BaseQuotationModel>, Boolean> {
    override fun invoke(
        output: SearchOutputModel<BaseQuotationModel>,
    ): Boolean {
        return output.items.isNotEmpty()
    }
}
