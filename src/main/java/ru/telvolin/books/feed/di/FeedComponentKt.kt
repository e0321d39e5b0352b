/*
 * Fetches feed dependencies from the application context, which must implement
 * FeedDependenciesProvider.
 */
package ru.telvolin.books.feed.di

import android.content.Context
import ru.telvolin.books.feed.di.api.FeedDependencies

internal fun Context.getDependencies(): FeedDependencies {
    // Checks applicationContext rather than the receiver, so an Activity context works too;
    // otherwise it throws IllegalStateException.
    if (applicationContext !is FeedDependenciesProvider) {
        throw IllegalStateException("The application context you have passed does not implement DependenciesProvider")
    }
    return (applicationContext as FeedDependenciesProvider).dependencies
}
