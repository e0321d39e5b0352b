/*
 * Suspends while handing a podcast's audio position, id and number within its parent straight to
 * the proxy for saving.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.droid.source.proxy.AudioPositionProxy
import ru.telvolin.books.entity.pojo.book.audiobook.AudioPosition

internal suspend fun setAudioPositionWithPodcast(
    audioPositionProxy: AudioPositionProxy,
    audioPosition: AudioPosition,
    podcastId: Int,
    numberInParent: Int
) {
    // Nothing is caught here, so any failure from the proxy reaches the caller.
    audioPositionProxy.savePodcastPositionWithAudioPosition(
        audioPosition,
        podcastId,
        numberInParent,
    )
}
