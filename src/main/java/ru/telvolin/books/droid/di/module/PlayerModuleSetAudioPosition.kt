/*
 * Suspends while passing the given audio position to the proxy's updateAudioPosition.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.droid.source.proxy.AudioPositionProxy
import ru.telvolin.books.entity.pojo.book.audiobook.AudioPosition

suspend fun setAudioPosition(proxy: AudioPositionProxy, position: AudioPosition) {
    proxy.updateAudioPosition(position)
}
