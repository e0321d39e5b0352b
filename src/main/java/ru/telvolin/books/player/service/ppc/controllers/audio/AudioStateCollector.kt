/*
 * Feeds the controller's audio content to AudioFinishCollector, and separately turns each
 * last-chapter-finished player callback into a content-and-flags triple for
 * ContentEndDialogCollector. Both methods suspend while their upstream flows keep emitting. In the
 * second method, transformLatest cancels the previous callback subscription whenever the audio
 * content or either flag changes, so callbacks are always paired with the latest values.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import ru.telvolin.books.player.entity.ContentData
import ru.telvolin.books.player.service.player.PlayerCallback

/**
 * Collects the audio content state of [ReadServiceController].
 */
class AudioStateCollector(
  private val controller: ReadServiceController
) {

  suspend fun run() {
    // Non-audio content data is dropped, and each audio item is passed on unchanged.
    val state = controller.audioDataObserveProvider.state
      .filterIsInstance(ContentData.Audio::class)
      .transformLatest { audioContent -> emit(audioContent) }

    state.collect(AudioFinishCollector(controller))
  }

  // Waits for the last chapter to finish for the latest audio content and its flags
  suspend fun collectLastChapterFinished(
    audioData: Flow<ContentData>,
    isFullFlow: Flow<Boolean>,
    isLoginFlow: Flow<Boolean>
  ) {
    // combine emits nothing until the audio flow, the full flag and the login flag have each
    // produced a value.
    val state = combine(
      audioData.filterIsInstance(ContentData.Audio::class),
      isFullFlow,
      isLoginFlow
    ) { audioContent, isFull, isLogin -> AudioTripleTransform()(audioContent, isFull, isLogin) }
      .transformLatest { (audioContent, isFull, isLogin) ->
        controller.audioPlayer.playerCallback
          .filterIsInstance(PlayerCallback.LastChapterFinished::class)
          .map { Triple(audioContent.content, isFull, isLogin) }
          .also { emitAll(it) }
      }

    state.collect(ContentEndDialogCollector(controller))
  }
}
