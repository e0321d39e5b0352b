/*
 * Filter that keeps a quotation search output only when its items list is non-empty; other fields
 * of the output are not checked.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BaseQuotationModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel

internal object NonEmptyQuotationSearchFilter :
    Function1<SearchOutputModel<BaseQuotationModel>, Boolean> {
    override fun invoke(searchOutput: SearchOutputModel<BaseQuotationModel>): Boolean =
        searchOutput.items.isNotEmpty()
}
