/*
 * Implemented by the Application so that getDependencies can read the podcasts services from it.
 */
package ru.telvolin.books.podcasts.di

import ru.telvolin.books.podcasts.di.api.PodcastsDependencies

interface PodcastsDependenciesProvider {
    val dependencies: PodcastsDependencies
}
