/*
 * Maps a quotation to an icon item by toUi alone, and unlike the genre and publisher mappers it
 * passes no onClick.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BaseQuotationModel
import ru.telvolin.books.mappersui.mappers.toUi
import ru.telvolin.books.ui.compose.entity.IconItem

internal object QuotationIconMapper : (BaseQuotationModel) -> IconItem by { quotation: BaseQuotationModel ->
    quotation.toUi()
}
