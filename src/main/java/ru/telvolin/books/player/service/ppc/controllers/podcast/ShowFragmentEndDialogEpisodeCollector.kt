/*
 * Downstream adapter used by ShowFragmentEndDialogEpisodeFlow: it receives nullable content values
 * and forwards them to the wrapped episode collector.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.books.player.entity.ContentData

internal class ShowFragmentEndDialogEpisodeCollector(
    private val collector: FlowCollector<ContentData.Episode?>
) : FlowCollector<ContentData?> {
    // Passes on only episode values, dropping everything else.
    override suspend fun emit(value: ContentData?) {
        // A null value fails the is-check, so nulls are dropped as well, even though the
        // downstream type accepts null.
        if (value is ContentData.Episode) {
            collector.emit(value)
        }
    }
}
