/*
 * Declares the curtain's item-click navigation callback, plus a Context extension that fetches
 * CurtainDependencies from the application object or throws.
 */
package ru.telvolin.books.curtain

import android.content.Context

interface OutputCurtainApi {

    /** Обработка события клика по одному из элементов шторки. */
    fun navigateToFeed(curtainContentType: CurtainContentType)
}

fun Context.getCurtainDependencies(): CurtainDependencies {
    // Throws IllegalStateException when the application object doesn't implement
    // CurtainDependenciesProvider.
    val depApp = (applicationContext as? CurtainDependenciesProvider) ?: error("The application context you have" +
        " passed does not implement DependenciesProvider")

    // A null dependencies value also throws, with the same message.
    return depApp.dependencies ?: error("The application context you have" +
        " passed does not implement DependenciesProvider")
}
