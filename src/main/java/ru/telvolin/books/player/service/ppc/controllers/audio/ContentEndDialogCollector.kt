/*
 * Handles a finished-content triple by marking the content done when the flags show full and
 * logged in, or by showing the end dialog when not full.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

class ContentEndDialogCollector(
  private val controller: ReadServiceController
) : FlowCollector<Triple<MediaContentWithAuthors, Boolean, Boolean>> {
  override suspend fun emit(
    value: Triple<MediaContentWithAuthors, Boolean, Boolean>
  ) {
    val (mediaContentWithAuthors, isFull, isLogin) = value
    with(controller) {
      // A full but not logged-in triple matches no branch, so nothing happens.
      when {
        isFull && isLogin -> contentReadService.setDone(mediaContentWithAuthors, true)
        !isFull           -> showFragmentEndDialog()
      }
    }
  }
}
