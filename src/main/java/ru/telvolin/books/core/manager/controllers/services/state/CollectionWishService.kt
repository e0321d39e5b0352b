/*
 * Specialises the collection-title state contract for collections, adding a suspend wish check by
 * id and a stream of wish states keyed by collection id.
 */
package ru.telvolin.books.core.manager.controllers.services.state

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.manager.controllers.services.StateWishCollectionTitleService
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.common.CommonCollection

/**
 * Сервис поиска текущих подписок на коллекции
 */
interface CollectionWishService : StateWishCollectionTitleService<CommonCollection> {
    suspend fun isCollectionWish(id: Int): Boolean
    fun observeCollectionsWishState(): Flow<Map<Int, WishState>>
}
