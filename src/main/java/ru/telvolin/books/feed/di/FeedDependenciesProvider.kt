/*
 * Implemented by the application context, so getDependencies can hand the feed graph its
 * FeedDependencies.
 */
package ru.telvolin.books.feed.di

import ru.telvolin.books.feed.di.api.FeedDependencies

interface FeedDependenciesProvider {

    val dependencies: FeedDependencies
}
