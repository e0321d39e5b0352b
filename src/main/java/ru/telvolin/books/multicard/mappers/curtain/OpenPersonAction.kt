/*
 * Click action bound to one person; invoking it forwards that person to
 * CurtainMultiCardApi.onPersonClick.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

internal class OpenPersonAction(
    private val curtainMultiCardApi: CurtainMultiCardApi,
    private val person: BasePersonModel,
) : () -> Unit {
    override operator fun invoke() {
        curtainMultiCardApi.onPersonClick(person)
    }
}
