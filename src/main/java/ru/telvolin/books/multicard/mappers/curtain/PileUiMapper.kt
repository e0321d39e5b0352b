/*
 * Builds the UI entity for a compilation from a SimplePileModel in two steps: it first looks up
 * the wish state by the model's id through the suspending isCollectionWish, then hands that state
 * and three click actions to toUIEntity.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.feed.SimplePileModel
import ru.telvolin.books.mappersui.mappers.toUIEntity
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi
import ru.telvolin.books.ui.compose.entity.BaseCompilationUI

internal class PileUiMapper(
    private val isCollectionWish: suspend (Int) -> WishState,
    private val curtainMultiCardApi: CurtainMultiCardApi,
) {

    /**
     * This must suspend because the wish lookup does; each action gets the same model and
     * curtainMultiCardApi, so item, wish and share clicks all refer to this pile.
     */
    suspend operator fun invoke(
        model: SimplePileModel,
    ): BaseCompilationUI {
        val wish = isCollectionWish(model.id)
        return model.toUIEntity(
            wish,
            onItemClick = CompilationClickAction(
                curtainMultiCardApi = curtainMultiCardApi,
                pileModel = model
            ),
            onWishCLick = CompilationWishClickAction(
                curtainMultiCardApi = curtainMultiCardApi,
                pileModel = model
            ),
            onShareClick = CompilationShareClickAction(
                curtainMultiCardApi = curtainMultiCardApi,
                pileModel = model
            )
        )
    }
}
