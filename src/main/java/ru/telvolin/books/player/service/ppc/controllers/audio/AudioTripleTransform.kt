/*
 * Packs audio content and its two flags into a Triple in the order given.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import ru.telvolin.books.player.entity.ContentData

class AudioTripleTransform {
  suspend operator fun invoke(
    audioContent: ContentData.Audio,
    isFull: Boolean,
    isLogin: Boolean
  ): Triple<ContentData.Audio, Boolean, Boolean> {
    return Triple(audioContent, isFull, isLogin)
  }
}
