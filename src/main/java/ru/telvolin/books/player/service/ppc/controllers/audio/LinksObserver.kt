/*
 * Turns the controller's audio content and direct-link flag into the link list that other
 * components receive. Each new pair first clears the links event with null, then requests links
 * for that content. On failure it reports a download error, deletes the current book and stops the
 * player service.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import ru.telvolin.books.player.entity.ContentData
import ru.telvolin.books.player.service.ppc.producers.PlayerServiceCommand
import ru.telvolin.books.player.service.ppc.providers.CurrentBookEvent
import ru.telvolin.books.player.service.ppc.providers.PlayerErrorType

/**
 * Логика обновления путей к аудио и отображению списка, спускаемых [LinksController]-ом.
 *
 */
internal class LinksObserver(private val controller: LinksController) {

    suspend fun observe() {
        // Non-audio content states are filtered out before combine, which emits only once both
        // flows have produced a value, so every change to either flow starts a new fetch.
        controller.audioDataObserveProvider
            .state
            .filterIsInstance<ContentData.Audio>()
            .combine(controller.fullObserveProvider.state) { audio, isDirectLink -> audio to isDirectLink }
            .collect { (audio, isDirectLink) ->
                controller.linksEventProvider.emit(null)
                val response = controller.inputApi.getContentLink(audio.content)
                if (response.hasError()) {
                    // без ссылки воспроизведение невозможно: сообщаем об ошибке и останавливаем сервис
                    controller.errorEventProvider.emit(PlayerErrorType.DOWNLOAD_ERROR)
                    controller.currentBookEventProvider.emit(CurrentBookEvent.Delete)
                    controller.playerServiceCommandEventProvider.emit(PlayerServiceCommand.STOP)
                } else {
                    // получаем из ответа список ссылок на файлы для загрузки и воспроизведения
                    val linkList = response.dataNotNull().getLinkList(isDirectLink)

                    controller.linksEventProvider.emit(linkList)
                }
            }
    }
}
