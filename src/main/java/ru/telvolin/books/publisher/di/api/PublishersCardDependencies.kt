/*
 * Everything the publisher module takes from the application. PublishersCardComponent lists this
 * interface as a component dependency, so each property becomes a binding, and the application
 * supplies the instance through PublishersCardDependenciesProvider.
 */
package ru.telvolin.books.publisher.di.api

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi

/**
 * Dependencies required by the publishers card module.
 */
interface PublishersCardDependencies {

    val inputPublishersCardApi: InputPublishersCardApi

    val outputPublishersCardApi: OutputPublishersCardApi

    val actionSheetApi: ContentActionSheetApi

    val analyticPublishersCardApi: AnalyticPublishersCardApi

    val bookWishService: BookWishService

    val composeClew: ComposeClew

    val networkExceptionProvider: NetworkExceptionProvider
}
