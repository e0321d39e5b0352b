/*
 * Looks up an id's WishState in the collection wish list of ContentServiceData using the shared
 * containsWish helper.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import ru.telvolin.books.core.manager.controllers.services.state.containsWish
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ContentServiceData

internal fun ContentServiceData.containsCollectionWish(id: Int): WishState {
    return collectionWishList.containsWish(id)
}
