/*
 * Declares, as read-only properties, the outside objects the favorites module needs its host to
 * supply: a quotes service, book and collection wish services, a content access manager, network
 * checking and network error providers, a content action sheet, a ComposeClew and favorites
 * analytics. The interface holds no logic of its own, and the module can only read these values,
 * never replace them.
 */
package ru.telvolin.books.favorites.di.deps

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.manager.ContentAccessManager
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService
import ru.telvolin.books.core.manager.controllers.services.state.QuotesService
import ru.telvolin.books.core.utils.NetworkChecker
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi
import ru.telvolin.books.favorites.di.api.AnalyticFavoriteApi
import ru.telvolin.books.favorites.di.api.InputFavoritesApi
import ru.telvolin.books.favorites.di.api.OutputFavoriteApi

/**
 * External dependencies of the favorites module.
 */
interface FavoriteDependencies {

    /**
     * Typed by the module's own di.api package, yet its instance comes from outside, like
     * inputFavoritesApi below.
     */
    val outputFavoriteApi: OutputFavoriteApi

    val inputFavoritesApi: InputFavoritesApi

    val quotesService: QuotesService

    val bookWishService: BookWishService

    val collectionWishService: CollectionWishService

    val contentAccessManager: ContentAccessManager

    /**
     * Check the availability of the network
     */
    val networkChecker: NetworkChecker

    /**
     * Provider of errors related to network connectivity
     */
    val networkExceptionProvider: NetworkExceptionProvider

    /** Bottom sheet with more actions for content */
    val actionSheetApi: ContentActionSheetApi

    val composeClew: ComposeClew

    val analyticFavoriteApi: AnalyticFavoriteApi
}
