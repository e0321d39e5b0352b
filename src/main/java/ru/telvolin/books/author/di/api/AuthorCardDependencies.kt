/*
 * Everything the author card graph consumes from outside; one instance goes to the component
 * factory, and each property becomes injectable into the screen's view models.
 */
package ru.telvolin.books.author.di.api

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.manager.controllers.services.state.AuthorWishService
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi

interface AuthorCardDependencies {
    val composeClew: ComposeClew
    val actionSheetApi: ContentActionSheetApi
    /**
     * The output, analytics and input APIs are interfaces of this package that the host
     * application implements.
     */
    val outputAuthorCardApi: OutputAuthorCardApi
    val analyticsAuthorCardApi: AnalyticsAuthorCardApi
    val inputAuthorCardApi: InputAuthorCardApi
    val authorWishService: AuthorWishService
    val bookWishService: BookWishService
    val networkExceptionProvider: NetworkExceptionProvider
}
