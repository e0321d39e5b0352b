/*
 * Specialises the collection-title state contract for media content, adding a suspend wish check
 * by id and an id-keyed stream of wish states.
 */
package ru.telvolin.books.core.manager.controllers.services.state

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.manager.controllers.services.StateWishCollectionTitleService
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.common.MediaContent

/**
 * Сервис поиска текущего избранного на книги
 */
interface BookWishService : StateWishCollectionTitleService<MediaContent> {

    suspend fun isBookWish(id: Int): Boolean

    fun observeBooksWishState(): Flow<Map<Int, WishState>>
}

fun Map<Int, WishState>.containsWish(id: Int): WishState {
    // An id absent from the map yields WishState.NONE instead of null.
    return get(id) ?: WishState.NONE
}
