/*
 * Maps a person to an IconItem through the mappersui toUi extension and attaches an
 * OpenPersonAction, so tapping the icon forwards that same person to CurtainMultiCardApi.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.mappersui.mappers.toUi
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi
import ru.telvolin.books.ui.compose.entity.IconItem

internal class PersonToIconItem(
    private val curtainMultiCardApi: CurtainMultiCardApi,
) : (BasePersonModel) -> IconItem {

    override operator fun invoke(person: BasePersonModel): IconItem = person.toUi(
        onClick = OpenPersonAction(curtainMultiCardApi, person)
    )
}
