/*
 * Maps each publisher to an IconItem through the mappersui toUi, passing a
 * ToItemList15PublisherClick bound to that publisher as onClick. A tap therefore reports the same
 * publisher the item displays.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BasePublisherModel
import ru.telvolin.books.mappersui.mappers.toUi
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi
import ru.telvolin.books.ui.compose.entity.IconItem

internal class ToItemList15Publisher(
    private val api: CurtainMultiCardApi
) : Function1<BasePublisherModel, IconItem> {
    override fun invoke(publisher: BasePublisherModel): IconItem {
        return publisher.toUi(
            onClick = ToItemList15PublisherClick(
                api = api,
                publisher = publisher
            )
        )
    }
}
