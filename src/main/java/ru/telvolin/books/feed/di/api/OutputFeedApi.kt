/*
 * Navigation and exit actions the feed asks the host to perform, from opening content and
 * collections to login, sharing and onboarding.
 */
package ru.telvolin.books.feed.di.api

import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.feed.entity.FeedScreenType

interface OutputFeedApi {

    fun back()

    fun goToOfflineList()

    fun goToSubscriptionsOnboarding()

    fun navigateToArticle(id: Int)

    fun navigateToContent(content: Content)

    fun navigatePremiumContent(linkUrl: String)

    /**
     * Here contentType is nullable, while navigateToCompilationCollection requires one.
     */
    fun navigateToCollection(id: Int, title: String, contentType: ContentType?)

    fun navigateToCollectionRecommended(id: Int)

    fun navigateToTopGenres()

    fun navigateToCompilationCollection(id: Int, title: String, contentType: ContentType)

    /**
     * This navigation suspends, unlike most others, so it must be called from a coroutine.
     */
    suspend fun navigateToCompilationShare(id: Int, title: String)

    fun navigateToDivination()

    fun navigateToSchool()

    fun navigateToLogin()

    fun cancelLogin()

    fun navigateToAllArticles()

    fun navigateToCompilationAll(title: String, screenType: FeedScreenType)

    suspend fun onCloseFeedSubscriptionOnBoarding()
}
