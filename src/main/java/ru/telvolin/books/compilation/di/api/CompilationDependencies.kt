/*
 * Lists everything the compilation feature takes from outside: navigation and data APIs,
 * analytics, network error handling, and the book and collection wish services. An implementer
 * supplies each one as a property.
 */
package ru.telvolin.books.compilation.di.api

import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService
import ru.telvolin.books.core.utils.NetworkExceptionProvider

interface CompilationDependencies {
    val outputCompilationApi: OutputCompilationApi
    val inputCompilationApi: InputCompilationApi
    val networkExceptionProvider: NetworkExceptionProvider
    val bookWishService: BookWishService
    val collectionWishService: CollectionWishService
    val analyticsCompilationApi: AnalyticsCompilationApi

}
