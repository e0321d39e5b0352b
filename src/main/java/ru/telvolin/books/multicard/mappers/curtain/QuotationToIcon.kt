/*
 * Maps a quotation to an icon item via the shared toUi mapper, passing no click handler and
 * holding no API.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BaseQuotationModel
import ru.telvolin.books.mappersui.mappers.toUi
import ru.telvolin.books.ui.compose.entity.IconItem

internal object QuotationToIcon :
    Function1<BaseQuotationModel, IconItem> {
    override fun invoke(quotation: BaseQuotationModel): IconItem =
        quotation.toUi()
}
