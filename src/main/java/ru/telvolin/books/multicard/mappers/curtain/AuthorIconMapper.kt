/*
 * Maps a person model to an icon item through toUi, with the icon's click opening that person
 * through the curtain API.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.mappersui.mappers.toUi
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi
import ru.telvolin.books.ui.compose.entity.IconItem

private class AuthorIconMapper(
    private val curtainMultiCardApi: CurtainMultiCardApi,
) : (BasePersonModel) -> IconItem {
    override fun invoke(person: BasePersonModel): IconItem {
        // The click lambda captures the person passed in, so each icon reports its own person.
        return person.toUi {
            curtainMultiCardApi.onPersonClick(person)
        }
    }
}
