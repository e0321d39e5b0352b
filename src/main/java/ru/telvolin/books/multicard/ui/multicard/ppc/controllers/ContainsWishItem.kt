/*
 * Looks up an id's WishState in the item wish list of ContentServiceData; ContainsCollectionWish
 * checks the collection list instead.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import ru.telvolin.books.core.manager.controllers.services.state.containsWish
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ContentServiceData

internal fun ContentServiceData.containsWishItem(id: Int): WishState {
    return wishList.containsWish(id)
}
