/*
 * Lists what the series feature needs from outside: data loading and notifications, navigation,
 * analytics, the content action sheet, the wish service, a network exception provider and a
 * ComposeClew, each as a read-only property.
 */
package ru.telvolin.books.series.di.api

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi

interface SeriesCardDependencies {

    val inputSeriesApi: InputSeriesApi

    val outputSeriesApi: OutputSeriesApi

    val analyticSeriesApi: AnalyticSeriesApi

    val actionSheetApi: ContentActionSheetApi

    val bookWishService: BookWishService

    val networkExceptionProvider: NetworkExceptionProvider

    val composeClew: ComposeClew
}
