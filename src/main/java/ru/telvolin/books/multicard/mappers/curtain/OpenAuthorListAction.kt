/*
 * Click action that asks CurtainMultiCardApi to open the author list for the comics property of
 * the given FullCurtainComics.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.multicard.mappers.common.PersonType
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

internal class OpenAuthorListAction(
    private val curtainMultiCardApi: CurtainMultiCardApi,
    private val comics: FullCurtainComics,
) : () -> Unit {
    override operator fun invoke() {
        curtainMultiCardApi.onPersonListClick(comics.comics, PersonType.AUTHOR)
    }
}
