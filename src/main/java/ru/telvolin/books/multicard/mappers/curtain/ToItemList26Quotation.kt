/*
 * Stateless mapper that turns a quotation into an IconItem with the mappersui toUi, called without
 * an onClick argument.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BaseQuotationModel
import ru.telvolin.books.mappersui.mappers.toUi
import ru.telvolin.books.ui.compose.entity.IconItem

internal object ToItemList26Quotation : Function1<BaseQuotationModel, IconItem> {
    override fun invoke(quotation: BaseQuotationModel): IconItem {
        return quotation.toUi()
    }
}
