/*
 * Passes on only the audio items from a stream of nullable content to a wrapped collector.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.entity.ContentData

internal class ChangeSubscriptionsFilterCollector(
  private val unsafeFlow: FlowCollector<ContentData.Audio>,
) : FlowCollector<ContentData?> {
  override suspend fun emit(value: ContentData?) {
    // Nulls and non-audio values are dropped without emitting anything.
    if (value is ContentData.Audio) unsafeFlow.emit(value)
  }
}
