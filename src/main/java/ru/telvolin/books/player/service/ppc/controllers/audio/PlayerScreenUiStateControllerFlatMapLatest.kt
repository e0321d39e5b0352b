/*
 * Builds player screen state for one MediaContentWithAuthors item: it creates action handlers
 * bound to the controller and that item, then combines five controller state sources and re-emits
 * each resulting PlayerScreenUi into the given collector, suspending until that flow ends or is
 * cancelled.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

internal class PlayerScreenUiStateControllerFlatMapLatest(
    private val controller: PlayerScreenUiStateController,
    private val isShowNewYearAnimation: Boolean,
    private val isCastApiAvailable: Boolean
) {
    suspend fun invoke(collector: FlowCollector<PlayerScreenUi>, authors: MediaContentWithAuthors) {
        // Handlers are created once per invoke, so every PlayerScreenUi emitted for this item
        // shares the same handler instances.
        val onChangeCatalogState =
            OnChangeCatalogState(controller, authors)
        val onClickSleepTimer =
            OnClickSleepTimer(controller, authors)
        val onClickSpeed =
            OnClickSpeed(controller, authors)
        val onBackClicked =
            OnBackClicked(controller, authors)
        val onHideWidgetClick =
            OnHideWidgetClick(controller, authors)
        val onWidgetClick =
            OnWidgetClick(controller, authors)

        // combine emits only after every source has emitted once, then again whenever any source
        // changes.
        controller.apply {
            collector.emitAll(
                combine(
                    catalogStateObserveProvider.state,
                    playerInfoProvider.state,
                    additionalOptions,
                    inputApi.observePlayerNewYearAnimation(),
                    castingAvailableDevicesObserveProvider.state,
                    PlayerScreenUiStateTransform(
                        authors,
                        controller,
                        isShowNewYearAnimation,
                        isCastApiAvailable,
                        onChangeCatalogState,
                        onClickSleepTimer,
                        onClickSpeed,
                        onBackClicked,
                        onHideWidgetClick,
                        onWidgetClick
                    )
                )
            )
        }
    }
}
