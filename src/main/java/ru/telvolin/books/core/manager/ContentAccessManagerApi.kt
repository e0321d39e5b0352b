package ru.telvolin.books.core.manager

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.entity.pojo.settings.TimeKeepAliveSettings
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem

/**
 * Suspend getters return a one-time snapshot; the observe methods stream the same data as it
 * changes. Purchased books come as a set of ids, so duplicates cannot appear.
 */
interface ContentAccessManagerApi {
    /**
     * Получение всех доступных активных пользователю подписок
     */
    suspend fun getAvailableSubscriptions(): List<SubscriptionItem>

    /**
     * Получить все купленные пользователем книги
     */
    suspend fun getPurchasedBooks(): Set<Int>

    /**
     * Настройки таймаута доступа к контенту
     */
    suspend fun getTimeKeepAliveContentSettings(): TimeKeepAliveSettings

    /**
     * отслеживает изменения активных пользователю подписок
     */
    fun observeChangesAvailableSubscriptions(): Flow<List<SubscriptionItem>>

    /**
     * отслеживает все купленные пользователем книги
     */
    fun observeChangesPurchasedBooks(): Flow<Set<Int>>

}
