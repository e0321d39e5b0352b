/*
 * A no-argument click callback bound at construction to one person; each call forwards that same
 * BasePersonModel to curtainMultiCardApi.onPersonClick.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

internal class PersonClickAction(
    private val curtainMultiCardApi: CurtainMultiCardApi,
    private val person: BasePersonModel,
) : () -> Unit {
    override fun invoke() {
        curtainMultiCardApi.onPersonClick(
            person = person
        )
    }
}
