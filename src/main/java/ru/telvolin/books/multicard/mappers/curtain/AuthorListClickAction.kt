/*
 * A no-argument callback that, when run, passes the wrapped FullCurtainTextBook's textBook with
 * PersonType.AUTHOR to curtainMultiCardApi.onPersonListClick.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.multicard.mappers.common.PersonType
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

/**
 * Implementing () -> Unit lets an instance stand wherever a plain click lambda is expected.
 */
internal class AuthorListClickAction(
    private val curtainMultiCardApi: CurtainMultiCardApi,
    private val thisToItemList: FullCurtainTextBook,
) : () -> Unit {
    override fun invoke() {
        curtainMultiCardApi.onPersonListClick(
            thisToItemList.textBook,
            PersonType.AUTHOR
        )
    }
}
