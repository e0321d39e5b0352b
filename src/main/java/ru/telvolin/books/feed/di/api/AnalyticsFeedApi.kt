/*
 * Analytics hooks that feed screens call to report content openings, compilation clicks, login and
 * banner events. The implementation is supplied through FeedDependencies.
 */
package ru.telvolin.books.feed.di.api

import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.feed.entity.FeedScreenType
import ru.telvolin.books.feed.ui.feed.FeedUiEventContent

interface AnalyticsFeedApi {

    /**
     * Defaults let callers omit the collection title and filter flag. Because content follows
     * defaulted parameters, a caller that skips them must pass content by name.
     */
    fun onOpenContent(collectionTitle: String? = null, isAvailableForUser: Boolean, isFilter: Boolean? = null, content: MediaContent)
    fun onOpenArticle(id: Int, name: String, collectionTitle: String?)

    fun onOpenImportantArticle(id: Int, name: String, collectionTitle: String? = null)
    fun onCompilationAllClick(screenType: FeedScreenType)
    fun onCompilationClick(id: Int, title: String, screenType: FeedScreenType)
    fun onFirstEnterFeedLoaded()
    fun onLoginButtonClick(isFromPopUp: Boolean, eventContent: FeedUiEventContent)

    /**
     * Click and show events are separate calls, so impressions and taps are counted independently.
     */
    fun subscriptionOnBoardingBannerClick()
    fun subscriptionOnBoardingBannerShowed()

    fun onPremiumBannerClick()

    fun onSuccessFilterContentClick()
}
