/*
 * Keeps one PodcastsComponent for the ViewModel's lifetime, so the graph outlives configuration
 * changes; the first getComponent call builds it and onCleared drops it.
 */
package ru.telvolin.books.podcasts.di

import android.app.Application

import androidx.lifecycle.AndroidViewModel

internal class PodcastsComponentViewModel(
    private val app: Application,
) : AndroidViewModel(app) {

    private var component: PodcastsComponent? = null

    fun getComponent(
        contentId: Int,
    ): PodcastsComponent {
        // contentId matters only on the first call; later calls return the cached component even
        // if they pass a different id.
        return component ?: run {
            DaggerPodcastsComponent.factory()
                .create(contentId, app.getDependencies())
                .also {
                    component = it
                }
        }
    }

    override fun onCleared() {
        component = null
    }
}
