package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import ru.telvolin.books.entity.pojo.common.EpisodeContent

/**
 * Method initialize the flatMapLatest flow: emits the combined screen state for [episode].
 * @param controller owner of the observed states
 * @param isShowNewYearAnimation is animation visible
 * @param isCastApiAvailable used to determine if the Cast API is available
 * @param episode current episode of podcast
 */
internal suspend fun FlowCollector<Any?>.createFlatMapLatest(
    controller: PodcastPlayerScreenUiStateController,
    isShowNewYearAnimation: Boolean,
    isCastApiAvailable: Boolean,
    episode: EpisodeContent
) {
    // These callbacks capture this episode, so every call of this function builds a fresh set.
    val onClickSleepTimer = { controller.onClickSleepTimer(episode) }
    val onClickSpeed = { controller.onClickSpeed(episode) }
    val onBackClicked = { controller.onBackClicked(episode) }
    val onHideWidgetClick = { controller.onHideWidgetClick(episode) }
    val onWidgetClick = { controller.onWidgetClick(episode) }
    val onPodcastClick = { controller.onPodcastClick(episode) }

    // Suspends until the combined flow completes. combine emits only after all five sources have
    // emitted once, then again on any later change.
    emitAll(
            combine(
            controller.catalogStateObserveProvider.state,
            controller.playerInfoProvider.state,
            controller.additionalOptions,
            controller.inputApi.observePlayerNewYearAnimation(),
            controller.castingAvailableDevicesObserveProvider.state,
            createTransform(
                episode,
                controller,
                isShowNewYearAnimation,
                isCastApiAvailable,
                onClickSleepTimer,
                onClickSpeed,
                onBackClicked,
                onHideWidgetClick,
                onWidgetClick,
                onPodcastClick,
                )
            )
    )
}
