/*
 * Polls the download states of a list of files and sends them into a producer scope. After
 * startDelay, each item is mapped to its state through getDownloadByLink, items without a state
 * are skipped, and the list is sent. The cycle repeats every detectDuration milliseconds until the
 * coroutine is cancelled during delay.
 */
package ru.telvolin.books.player.service

import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.ProducerScope
import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.entity.pojo.common.EpisodeContent
import ru.telvolin.books.entity.pojo.download.FileProgressState
import ru.telvolin.books.entity.pojo.download.FilesProgressEvent

/**
 * Метод, проверяющий статус скачивания каждые [detectDuration] миллисекунд
 */
suspend fun PlayerDownloadManagerImpl.sendContentStates(
    scope: ProducerScope<List<FileProgressState>>,
    startDelay: Long,
    detectDuration: Long,
    contents: List<EpisodeContent>
) {
    delay(startDelay)

    while (true) {
        scope.trySend(contents.mapNotNull { getDownloadByLink(it.fileInfo) })

        if(detectDuration <= 0) break // без периода повтора статусы отправляются один раз

        delay(detectDuration)
    }
}

/**
 * Both overloads erase to the same JVM signature because generic parameters are erased, so this
 * one needs a distinct JVM name.
 */
@JvmName("sendLinkStates")
suspend fun PlayerDownloadManagerImpl.sendContentStates(
    scope: ProducerScope<FilesProgressEvent>,
    startDelay: Long,
    detectDuration: Long,
    links: List<Link>
) {
    delay(startDelay)

    while (true) {
        // Same cycle as above, but the states are wrapped in a StateChangedEvent.
        scope.trySend(FilesProgressEvent.StateChangedEvent(links.mapNotNull(::getDownloadByLink)))

        if(detectDuration <= 0) break // без периода повтора статусы отправляются один раз

        delay(detectDuration)
    }
}
