/*
 * Turns a BasePersonModel into an IconItem through the shared toUi mapper, attaching a click
 * action built for that same person.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.mappersui.mappers.toUi
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi
import ru.telvolin.books.ui.compose.entity.IconItem

internal class PersonIconMapper(
    private val curtainMultiCardApi: CurtainMultiCardApi,
) : (BasePersonModel) -> IconItem {

    /**
     * A new PersonClickAction is created on every call, so each icon reports its own person rather
     * than a shared one.
     */
    override fun invoke(person: BasePersonModel): IconItem {
        return person.toUi(
            onClick = PersonClickAction(
                curtainMultiCardApi = curtainMultiCardApi,
                person = person
            )
        )
    }
}
