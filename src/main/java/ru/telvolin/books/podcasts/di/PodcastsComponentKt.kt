/*
 * Finds the podcasts dependencies on the application context, which must implement
 * PodcastsDependenciesProvider.
 */
@file:JvmName("PodcastsComponentKt")

package ru.telvolin.books.podcasts.di

import android.content.Context

import ru.telvolin.books.podcasts.di.api.PodcastsDependencies

fun Context.getDependencies(): PodcastsDependencies {
    // The check is made on applicationContext, not the receiver, so any Context of the app works,
    // and any other app fails with IllegalStateException.
    if (applicationContext !is PodcastsDependenciesProvider) {
        throw IllegalStateException("The application context you have passed does not implement DependenciesProvider")
    }
    return (applicationContext as PodcastsDependenciesProvider).dependencies
}
