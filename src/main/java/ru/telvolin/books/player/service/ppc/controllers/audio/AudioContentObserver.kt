package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transformLatest
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

/**
 * Наблюдатель за изменением данных книги, которые послужат ключами для загрузки аудио данных об озвучке.
 */
internal class AudioContentObserver(private val controller: PlayerOpenController) {

    /**
     * Подписка на флоу данных и входных параметров - в качестве данных о начальной позиции передается последняя
     * позиция в файле в зависимости от озвучки и типа контента (полное/сплиты)
     */
    suspend fun observe() {
        // combine emits only after both sources have emitted once, and skips content that is not
        // MediaContentWithAuthors; transformLatest cancels the pending login wait whenever content
        // or the full flag changes.
        combine(controller.audioDataObserveProvider.state.filterIsInstance<MediaContentWithAuthors>(), controller.fullObserveProvider.state) { content, contentIsFull ->
            content to contentIsFull
        }.transformLatest { (content, contentIsFull) ->
            controller.loginObserveProvider
                .state
                //Удалить эмиты, которые могли прийти до вызова подписки
                .drop(1)
                .filter { it }
                .mapNotNull {
                    // Suspends until the first non-null links list is available.
                    val links = controller.linksObserveProvider.state.filterNotNull().first()
                    val fileIdAndOffset = controller.inputApi.loadAudioPosition(content.id, contentIsFull)
                    if (fileIdAndOffset == null) {
                        // With no saved position, playback starts at the first file, offset zero.
                        0 to 0L
                    } else {
                        // indexOfFirst gives -1 for an unknown fileId, which falls back to 0; the
                        // offset is scaled by 1000, e.g. 42 becomes 42000.
                        val index = links.indexOfFirst { it.fileId == fileIdAndOffset.fileId }
                        (if (index <= 0) 0 else index) to fileIdAndOffset.offset * 1000L
                    }
                }
                .let { emitAll(it) }
        }.collect(contentCollector(controller))
    }
}
