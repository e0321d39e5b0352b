/*
 * Suspending mapper from a SimplePileModel to a BaseCompilationUI. It first asks isCollectionWish
 * for the model's wish state, then builds the UI entity with wish, share and item click actions
 * that all report to the same CurtainMultiCardApi.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.feed.SimplePileModel
import ru.telvolin.books.mappersui.mappers.toUIEntity
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi
import ru.telvolin.books.ui.compose.entity.BaseCompilationUI

internal class CollectionWishToUiEntity(
    private val isCollectionWish: suspend (Int) -> WishState,
    private val curtainMultiCardApi: CurtainMultiCardApi,
) : suspend (SimplePileModel) -> BaseCompilationUI {

    override suspend fun invoke(model: SimplePileModel): BaseCompilationUI {
        // The lookup suspends before mapping starts, so the entity is built with a settled wish
        // state.
        val wishState = isCollectionWish(model.id)

        return model.toUIEntity(
            wishState = wishState,
            onWishCLick = CompilationWishClickAction(curtainMultiCardApi, model),
            onShareClick = CompilationShareClickAction(curtainMultiCardApi, model),
            onItemClick = CompilationClickAction(curtainMultiCardApi, model),
        )
    }

}
