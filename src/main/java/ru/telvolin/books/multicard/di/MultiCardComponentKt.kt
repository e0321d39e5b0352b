/*
 * Finds the module's dependencies through the Application object, which must implement
 * MultiCardDependenciesProvider; otherwise lookup throws at runtime.
 */
@file:JvmName("MultiCardComponentKt")

package ru.telvolin.books.multicard.di

import android.content.Context
import ru.telvolin.books.multicard.di.api.MultiCardDependencies

fun Context.getDependencies(): MultiCardDependencies {
    // The check reads applicationContext, not the receiver, so an Activity or Fragment context
    // works the same as the application itself.
    if (applicationContext !is MultiCardDependenciesProvider) {
        throw IllegalStateException("The application context you have passed does not implement DependenciesProvider")
    }

    return (applicationContext as MultiCardDependenciesProvider).dependencies
}
