/*
 * Turns podcast actions sheet events from the observe provider into bottom sheet states and passes
 * them to the state producer. The provider's flow is collected in a coroutine started by create.
 * Hidden events become the hidden state. Visible events become a visible state that carries the
 * podcast content.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.bottomsheets.podcast.PodcastActionsBottomSheetData
import ru.telvolin.books.player.service.ppc.controllers.PlayerController
import ru.telvolin.books.player.service.ppc.producers.ActionsSheetStateEventProducer
import ru.telvolin.books.player.service.ppc.providers.ActionsSheetStateObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PodcastActionsSheetEvent

/**
 * Контроллер листа с действиями подкаста: переводит события показа и скрытия листа в его состояние.
 *
 * @property actionsSheetStateObserveProvider Провайдер событий показа листа с действиями подкаста.
 * @property actionsBottomSheetStateEventProducer Продюсер состояния листа с действиями подкаста.
 */
class PodcastActionsSheetStateController(
    private val actionsSheetStateObserveProvider: ActionsSheetStateObserveProvider,
    private val actionsBottomSheetStateEventProducer: ActionsSheetStateEventProducer,
) : PlayerController {

    /**
     * coroutineScope returns only after its launched child finishes, so create stays suspended
     * while the provider's flow keeps emitting; cancelling the caller's coroutine stops the
     * collection.
     */
    override suspend fun create() {
        coroutineScope {
            launch {
                // Events are handled one at a time in arrival order, and event types other than
                // Hidden and Visible are ignored.
                actionsSheetStateObserveProvider.state.collect { event ->
                    when (event) {
                        is PodcastActionsSheetEvent.Hidden -> {
                            // Hidden carries no data, so the previous sheet content is not passed
                            // along.
                            actionsBottomSheetStateEventProducer.emit(BottomSheetState.Hidden)
                        }

                        is PodcastActionsSheetEvent.Visible -> {
                            // A missing parent or a null parent title gives an empty title, and
                            // the event is still emitted.
                            val title = event.content.parent?.title.orEmpty()
                            val fileInfo = event.content.fileInfo
                            // The three trailing boolean arguments are fixed at true, true and
                            // false for every visible event, whatever the content.
                            BottomSheetState.Visible(
                                PodcastActionsBottomSheetData(
                                    event.content,
                                    title,
                                    fileInfo,
                                    true,
                                    true,
                                    false
                                )
                            ).let {
                                // emit may suspend, and no later event is processed until this
                                // call returns.
                                actionsBottomSheetStateEventProducer.emit(it)
                            }
                        }
                        else -> Unit
                    }
                }
            }
        }
    }
}
