/*
 * Assembles one PodcastData snapshot for the player screen from the episode and callbacks fixed at
 * construction, plus the playback, connector and cast-route inputs given on each call. Each invoke
 * passes everything to the controller's getPlayerUiData, which builds the object, so the builder
 * itself only picks defaults and reads cast routes. Speed, sleep timer data and the fragment
 * button state come from the AdditionalConnectorOptions receiver, and a new PodcastCastingCallback
 * is created on every call.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import androidx.mediarouter.media.MediaRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.books.entity.pojo.common.EpisodeContent
import ru.telvolin.books.player.entity.AdditionalConnectorOptions
import ru.telvolin.books.player.entity.PlayState
import ru.telvolin.books.player.entity.PlayerUiDataImpl
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoData
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoState

/**
 * Конструктор для подготовки состояния UI плеера (подкасты)
 * суспенд-метод invoke собирает все данные в единый объект для плеера
 */
internal class PodcastPlayerUiDataBuilder(
    private val content: EpisodeContent,
    private val controller: PodcastPlayerScreenUiStateController,
    private val isShowNewYearAnimation: Boolean,
    private val isCastApiAvailable: Boolean,
    private val onClickSleepTimer: () -> Unit,
    private val onClickSpeed: () -> Unit,
    private val onBackClicked: () -> Unit,
    private val onHideWidgetClick: () -> Unit,
    private val onWidgetClick: () -> Unit,
    private val onPodcastClick: () -> Unit,
) {
    /**
     * Suspends twice to read route state on the main dispatcher, because MediaRouter route objects
     * are meant to be queried on the main thread; withContext returns to the caller's dispatcher
     * afterwards.
     */
    suspend operator fun invoke(
        isPlaying: Boolean,
        playerInfoState: PlayerInfoState,
        additionalConnectorOptions: AdditionalConnectorOptions,
        isCastSelected: Boolean,
        routes: List<MediaRouter.RouteInfo>,
    ): PlayerUiDataImpl.PodcastData =
        with(additionalConnectorOptions) {
            // The podcast title is null when the episode has no parent. Any playerInfoState that
            // is not a PlayerInfo is replaced by a PlayerInfo in the LOADING state with fixed
            // default info, so getPlayerUiData always receives a PlayerInfo.
            controller.getPlayerUiData(
                content = content,
                podcastTitle = content.parent?.title,
                playingState = playerInfoState as? PlayerInfoState.PlayerInfo
                    ?: PlayerInfoState.PlayerInfo(
                        playData = PlayState.LOADING,
                        info = PlayerInfoData(0L, 0L, 0, "", true, true, 0f, 0f, 0L, 0L, 0f)
                    ),
                fragmentBtnState = fragmentBtnState,
                isCastingPlaying = isPlaying,
                isShowNewYearAnimation = isShowNewYearAnimation,
                isCastApiAvailable = isCastApiAvailable,
                isCastIconEnabled = isCastSelected,
                sleepTimerData = timerData,
                currentSpeed = speed,
                // the first selected route decides whether casting is active
                isCastIconSelected = withContext(Dispatchers.Main) {
                    // Example: if only the default route is selected, the result is false; if a
                    // non-default cast route is selected, it is true; if no route is selected,
                    // firstOrNull gives null and null == true yields false.
                    routes.firstOrNull { it.isSelected }?.let { !it.isDefault } == true
                },
                connectedBookName = withContext(Dispatchers.Main) { podcastCastingPlayingName(routes) },
                castingPlayingName = PodcastCastingCallback(controller = controller),
                onClickSleepTimer = onClickSleepTimer,
                onClickSpeed = onClickSpeed,
                onBackPressed = onBackClicked,
                onHideWidgetClick = onHideWidgetClick,
                onWidgetClick = onWidgetClick,
                onPodcastClick = onPodcastClick,
            )
        }
}
