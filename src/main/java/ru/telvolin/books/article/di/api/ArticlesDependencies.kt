/*
 * Everything the articles feature takes from its host: analytics, data loading, navigation, a
 * ComposeClew, the book wish service, a media timer factory and a network exception provider. The
 * articles component takes this as its only dependency.
 */
package ru.telvolin.books.article.di.api

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.timer.AnalyticsMediaTimer
import ru.telvolin.books.core.utils.NetworkExceptionProvider

interface ArticlesDependencies {

    val analyticsArticleApi: AnalyticsArticleApi

    val inputArticlesApi: InputArticlesApi

    val outputArticlesApi: OutputArticlesApi

    val composeClew: ComposeClew

    val bookWishService: BookWishService

    val mediaTimerFactory: AnalyticsMediaTimer.Factory

    val networkExceptionProvider: NetworkExceptionProvider
}
