/*
 * Watches the current audio item and the content-complete flag together and hands each new
 * previous-and-current pair of them to OpenPlayerCollector. Both inputs are deduplicated first,
 * and audio values that are not ContentData.Audio are dropped, so the unchecked cast holds.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import ru.telvolin.books.core.utils.mapByPredicate
import ru.telvolin.books.player.entity.ContentData

@Suppress("UNCHECKED_CAST")
internal suspend fun PlayerOpenController.observePlayerOpen() {

    combine(
        (AudioFilterFlow(audioDataObserveProvider.state) as Flow<ContentData.Audio>).distinctUntilChanged(),
        fullObserveProvider.state.distinctUntilChanged()
    ) { audioData, isContentComplete ->
        audioData to isContentComplete
    }.mapByPredicate { prev, current -> prev to current }.filter {
        val (playAudioData, oldIsContentComplete) = it.first ?: (null to null)
        val (currentPlayAudioData, currentIsContentComplete) = it.second

        // Only a change in the audio item or in the flag passes; with no previous pair the old
        // values are null, so the first emission always passes.
        playAudioData != currentPlayAudioData || oldIsContentComplete != currentIsContentComplete
    }.collect(OpenPlayerCollector(this))
}
