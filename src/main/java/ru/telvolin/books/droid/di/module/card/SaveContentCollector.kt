/*
 * Forwards media load stages to callbacks: a Done stage runs onDone, an Error stage runs onError,
 * and any other stage is ignored.
 */
package ru.telvolin.books.droid.di.module.card

import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.books.core.manager.MediaLoadedStage

// Вызывает onDone при завершении загрузки и onError при ошибке.
internal class SaveContentCollector(
  private val onDone: suspend () -> Unit,
  private val onError: suspend () -> Unit
) : FlowCollector<MediaLoadedStage> {

  /**
   * The callback runs inside emit, so the emitting flow waits until it returns.
   */
  override suspend fun emit(value: MediaLoadedStage) {
    if (value is MediaLoadedStage.Done) {
      onDone()
    }
    if (value is MediaLoadedStage.Error) {
      onError()
    }
  }
}
