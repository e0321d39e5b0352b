/*
 * Turns a collection into a compilation UI entity: it first suspends on isCollectionWish for the
 * wish state, then routes item, wish and share clicks to the curtain API.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.feed.SimplePileModel
import ru.telvolin.books.mappersui.mappers.toUIEntity
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi
import ru.telvolin.books.ui.compose.entity.BaseCompilationUI

internal suspend fun toCompilationUi(
    model: SimplePileModel,
    isCollectionWish: suspend (collectionId: Int) -> WishState,
    curtainMultiCardApi: CurtainMultiCardApi,
): BaseCompilationUI {
    // The wish state is fetched before mapping, so the entity starts with the current state, at a
    // cost of one lookup per call.
    val wishState = isCollectionWish(model.id)
    return model.toUIEntity(
        wishState = wishState,
        onItemClick = { curtainMultiCardApi.onCompilationClick(model) },
        onWishCLick = { isWished, collectionTitle ->
            curtainMultiCardApi.onCompilationWishClick(collectionTitle, model, isWished)
        },
        onShareClick = { curtainMultiCardApi.onCompilationShareClick(model) },
    )
}
