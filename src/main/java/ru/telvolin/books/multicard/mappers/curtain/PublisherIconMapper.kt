/*
 * Maps a publisher to an icon item through toUi, giving it a PublisherClickAction for the same
 * publisher so tapping the icon reaches the curtain API.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BasePublisherModel
import ru.telvolin.books.mappersui.mappers.toUi
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi
import ru.telvolin.books.ui.compose.entity.IconItem

internal class PublisherIconMapper(
    private val api: CurtainMultiCardApi
) : (BasePublisherModel) -> IconItem by {
    it.toUi(
        onClick = PublisherClickAction(api = api, publisher = it)
    )
}
