/*
 * Forwards a wish toggle for one fixed compilation to the curtain API.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.feed.SimplePileModel
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

internal class CompilationWishClickAction(
    private val curtainMultiCardApi: CurtainMultiCardApi,
    private val pileModel: SimplePileModel,
) : (Boolean, String) -> Unit {
    override fun invoke(isWish: Boolean, collectionTitle: String) {
        // The API takes the title first and the flag last, the reverse of this action's own
        // parameter order.
        curtainMultiCardApi.onCompilationWishClick(
            collectionTitle,
            pileModel,
            isWish
        )
    }
}
