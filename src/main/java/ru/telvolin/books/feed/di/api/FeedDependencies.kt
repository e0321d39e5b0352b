/*
 * Lists every external service the feed graph needs, bundled into the single dependency
 * FeedComponent takes. Each property becomes a binding that feed classes can inject.
 */
package ru.telvolin.books.feed.di.api

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService
import ru.telvolin.books.core.utils.NetworkChecker
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi

interface FeedDependencies {
    /**
     * Data and state streams come in through inputFeedApi, while navigation requests go out
     * through outputFeedApi.
     */
    val inputFeedApi: InputFeedApi

    val outputFeedApi: OutputFeedApi

    val analyticsFeedApi: AnalyticsFeedApi

    val bookWishService: BookWishService

    val collectionWishService: CollectionWishService

    /**
     * Carries the launch and dispose hooks the feed can trigger.
     */
    val feedPollApi: FeedPollApi

    val composeClew: ComposeClew

    val networkChecker: NetworkChecker

    val networkExceptionProvider: NetworkExceptionProvider

    val actionSheetApi: ContentActionSheetApi
}
