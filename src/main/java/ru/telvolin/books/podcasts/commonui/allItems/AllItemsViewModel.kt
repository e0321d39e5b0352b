/*
 * Handles navigation for a list of mixed items. Back press goes through the ComposeClew back
 * action, and item clicks go to the podcasts output API.
 */
package ru.telvolin.books.podcasts.commonui.allItems

import androidx.lifecycle.ViewModel
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.podcasts.di.api.OutputPodcastsApi

class AllItemsViewModel(
    private val clew: ComposeClew,
    private val outputPodcastsApi: OutputPodcastsApi,
) : ViewModel() {

    interface Factory {
        fun create(): AllItemsViewModel
    }

    fun onBackPress() {
        clew.back()
    }

    /**
     * Only the entity's subclass picks the target: authors and hosts open a person page,
     * publishers open a publisher page. The id and title are passed through unchanged.
     */
    fun onItemClick(type: AllItemsEntity, id: Int, title: String) {
        when (type) {
            is AllItemsEntity.Author, is AllItemsEntity.Host -> openPerson(id, title)
            is AllItemsEntity.Publisher -> openPublisher(id, title)
        }
    }

    private fun openPerson(id: Int, title: String) = outputPodcastsApi.openPerson(id, title)

    private fun openPublisher(id: Int, title: String) = outputPodcastsApi.openPublisher(id, title)
}
