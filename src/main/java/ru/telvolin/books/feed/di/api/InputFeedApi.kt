/*
 * Data source for the feed. Suspend calls return paged server results wrapped in Response and
 * ServerData, and flows push changes to auth status, refresh requests and onboarding visibility to
 * observers.
 */
package ru.telvolin.books.feed.di.api

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.feed.FeedModel
import ru.telvolin.books.entity.pojo.feed.PileModel
import ru.telvolin.books.entity.pojo.feed.TopGenreFeedModel
import ru.telvolin.books.response.Response

interface InputFeedApi {

    val isDarkThemeIsOn: Boolean

    val isKupalaSpecial: Boolean

    suspend fun sendNotification(notification: Notification)

    /**
     * Declared as var, so the feed can write this value as well as read it.
     */
    var coinsNextChargeData: String

    /**
     * Поток сообщений об изменении состояния статуса авторизации пользователя
     */
    fun observeAuthStatus(): Flow<Boolean>

    /**
     * Поток сообщений о необходимости рефреша контента
     */
    fun observeRefresh(): Flow<Unit>

    /**
     * page selects which page of the given screen to load. The model arrives inside ServerData and
     * Response rather than bare.
     */
    suspend fun getFeedScreenResult(screenId: Int, page: Int): Response<ServerData<FeedModel>>

    suspend fun getTopGenreFeedScreenResult(id: Int, page: Int): Response<ServerData<TopGenreFeedModel>>

    /**
     * The screen type is a plain Int here, and isFilter asks for a filtered pile. The recommended
     * variant below has the same shape.
     */
    suspend fun getCollectionPile(screenType: Int, page: Int, isFilter: Boolean): Response<ServerData<PileModel>>
    suspend fun getCollectionRecommendedPile(screenType: Int, page: Int, isFilter: Boolean): Response<ServerData<PileModel>>
    /**
     * Tells the feed whether to show the subscription onboarding banner.
     */
    fun observeIsNeedFeedSubscriptionOnBoarding(): Flow<Boolean>
    /**
     * OutputFeedApi also declares a member with this name, and the two are implemented separately.
     */
    suspend fun onCloseFeedSubscriptionOnBoarding()
}
