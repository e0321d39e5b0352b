package ru.telvolin.books.multicard.entity.extension

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.manager.AccessChangesType
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.book.buttons.MultiCardButtonsListModel
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.response.Response

/**
 * Supplies access checks and server buttons for the multi card. getMultiButtons takes book and
 * audio ids in one list, so one request covers a mixed set of cards.
 */
interface ReadButtonStateApi {

    /**
     * Предоставлет признак доступности полного контента книги
     *
     * @param content Контент книги
     */
    suspend fun isFullContentAvailable(content: Content): Boolean

    /**
     * Предоставляет изменения в доступе к книге
     *
     * @param content Контент книги
     *
     * [AccessChangesType] изменения в доступе
     */
    fun observeContentAccessChanges(
        content: Content,
    ): Flow<AccessChangesType>

    /**
     * Получение кнопок для списка книг и аудио
     *
     * @param contentIds список в которого входят ид книг и аудио
     */
    suspend fun getMultiButtons(
        contentIds: List<@JvmSuppressWildcards Int>,
    ): ServerData<out Response<MultiCardButtonsListModel>>
}
