/*
 * Accepts a quotation search result only when its items list is non-empty, so an empty search
 * yields false.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BaseQuotationModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel

internal object QuotationSearchNotEmptyPredicate :
    (SearchOutputModel<BaseQuotationModel>) -> Boolean by {
        it.items.isNotEmpty()
    }
