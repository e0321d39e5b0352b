/*
 * Holds the current podcast sort in one state flow that starts at OLD. The same object serves as
 * both the event and the observe provider, so a sort passed to emit reaches every collector of
 * state.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.entity.pojo.cards.PodcastsSort

public class SortTitleProvider :
    SortStateObserveProvider,
    SortStateEventProvider {

    /**
     * Emitting a sort equal to the current one does not notify collectors, because StateFlow drops
     * equal values.
     */
    private val privateState = MutableStateFlow(PodcastsSort.OLD)

    override val state: StateFlow<PodcastsSort> = privateState.asStateFlow()

    override suspend fun emit(sort: PodcastsSort) {
        privateState.emit(sort)
    }
}
