/*
 * Reads the module's dependencies from the application context, which must implement
 * PublishersCardDependenciesProvider; otherwise check throws IllegalStateException. JvmName puts
 * this function on PublishersCardComponentKt.
 */
@file:JvmName("PublishersCardComponentKt")

package ru.telvolin.books.publisher.di

import android.content.Context
import ru.telvolin.books.publisher.di.api.PublishersCardDependencies

internal fun Context.getDependencies(): PublishersCardDependencies {
    val appContext = this.applicationContext
    check(appContext is PublishersCardDependenciesProvider) {
        "The application context you have passed does not implement DependenciesProvider"
    }
    return appContext.dependencies
}
