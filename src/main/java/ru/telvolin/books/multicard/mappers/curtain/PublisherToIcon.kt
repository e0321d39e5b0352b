/*
 * Maps a publisher to an icon item via the shared toUi mapper, with a click handler attached.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BasePublisherModel
import ru.telvolin.books.mappersui.mappers.toUi
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi
import ru.telvolin.books.ui.compose.entity.IconItem

internal class PublisherToIcon(private val api: CurtainMultiCardApi) :
    Function1<BasePublisherModel, IconItem> {
    override fun invoke(publisher: BasePublisherModel): IconItem {
        // A fresh PublisherClick per publisher ties each icon's click to the publisher it shows.
        return publisher.toUi(
            onClick = PublisherClick(
                api, publisher
            )
        )
    }
}
