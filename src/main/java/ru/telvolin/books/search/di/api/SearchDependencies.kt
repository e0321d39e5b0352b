/*
 * Bundles everything the search feature needs from outside: the data, navigation and analytics
 * APIs, wish-list services, shared filter data and helpers. SearchComponent depends on this
 * interface, so each of its properties can be injected into the view model factories.
 */
package ru.telvolin.books.search.di.api

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi
import ru.telvolin.books.search.filters.FiltersCommonShareData

interface SearchDependencies {
    val inputSearchApi: InputSearchApi
    val outputSearchApi: OutputSearchApi
    val analyticsSearchApi: AnalyticsSearchApi
    val bookWishService: BookWishService
    val collectionWishService: CollectionWishService
    val composeClew: ComposeClew
    val actionSheetApi: ContentActionSheetApi
    val filters: FiltersCommonShareData
    val networkExceptionProvider: NetworkExceptionProvider
}
