/*
 * Adds a compilation to the wish list or removes it, choosing by isWish, through
 * collectionWishService.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import ru.telvolin.books.core.manager.controllers.services.changeState
import ru.telvolin.books.entity.pojo.common.CommonCollection
import ru.telvolin.books.entity.pojo.toTextModel

internal suspend fun CurtainCommandsController.compilationWishClick(
    content: CommonCollection,
    isWish: Boolean,
    feedCollectionTitle: String
) {
    // The feed's collection title is converted with toTextModel so it can be passed as
    // collectionTitle.
    collectionWishService.changeState(
        input = content,
        isAdd = isWish,
        collectionTitle = feedCollectionTitle.toTextModel()
    )
}
