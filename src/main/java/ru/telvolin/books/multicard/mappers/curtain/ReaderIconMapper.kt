/*
 * Maps a person model to an icon item through toUi, with the icon's click opening that person
 * through the curtain API.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.mappersui.mappers.toUi
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi
import ru.telvolin.books.ui.compose.entity.IconItem

private class ReaderIconMapper(
    private val curtainMultiCardApi: CurtainMultiCardApi,
) : (BasePersonModel) -> IconItem {
    override fun invoke(reader: BasePersonModel): IconItem {
        // The click lambda captures the reader passed in, so each icon reports its own person.
        return reader.toUi {
            curtainMultiCardApi.onPersonClick(reader)
        }
    }
}
