/*
 * Specialises the add/remove state contract for authors, with a suspend check of one author by id
 * and a stream of wish states keyed by id.
 */
package ru.telvolin.books.core.manager.controllers.services.state

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.manager.controllers.services.StateService
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.common.CommonAuthor

/**
 * Сервис поиска текущих подписок на авторов
 */
interface AuthorWishService : StateService<CommonAuthor> {

    suspend fun isAuthorWish(id: Int): Boolean

    fun observeAuthorsWishState(): Flow<Map<Int, WishState>>
}
