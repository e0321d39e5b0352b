/*
 * Combines the playing flag, player info, connector options, route readiness and media routes into
 * one player UI data snapshot for a fixed content item. Each call destructures the options and
 * reads the cast state from the routes on the main dispatcher. It then hands everything to the
 * controller, together with the prebuilt click callbacks, to assemble the result.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import androidx.mediarouter.media.MediaRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.player.entity.AdditionalConnectorOptions
import ru.telvolin.books.player.entity.PlayState
import ru.telvolin.books.player.entity.PlayerUiDataImpl
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoData
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoState

/**
 * Content, feature flags and callbacks are fixed at construction, so every snapshot reuses the
 * same callback instances and only the five invoke arguments vary.
 */
internal class PlayerUiStateCombiner(
    private val content: MediaContentWithAuthors,
    private val controller: PlayerScreenUiStateController,
    private val isShowNewYearAnimation: Boolean,
    private val isCastApiAvailable: Boolean,
    private val onChangeCatalogState: () -> Unit,
    private val onClickSleepTimer: () -> Unit,
    private val onClickSpeed: () -> Unit,
    private val onBackClicked: () -> Unit,
    private val onHideWidgetClick: () -> Unit,
    private val onWidgetClick: () -> Unit,
) : suspend (Boolean, PlayerInfoState, AdditionalConnectorOptions, Boolean, List<MediaRouter.RouteInfo>) -> PlayerUiDataImpl.Data {

    override suspend fun invoke(
        isPlaying: Boolean,
        playerInfo: PlayerInfoState,
        additionalOptions: AdditionalConnectorOptions,
        isRouteReady: Boolean,
        routes: List<MediaRouter.RouteInfo>,
    ): PlayerUiDataImpl.Data {
        // Destructuring is positional, so the order follows the componentN functions of
        // AdditionalConnectorOptions, and reordering those would silently swap these values.
        val (timerData, speed, fragmentBtnState) = additionalOptions
        // Route inspection runs on the main dispatcher, as MediaRouter expects main-thread access.
        // The two lookups are separate hops, so route state could change between them.
        val isCastingPlaying = withContext(Dispatchers.Main) { isCastingPlaying(routes) }
        val castingPlayingName = withContext(Dispatchers.Main) { castingPlayingName(routes) }
        // Without player info yet, show a loading placeholder with the content title
        val playerInfoNonNull = playerInfo as? PlayerInfoState.PlayerInfo
            ?: PlayerInfoState.PlayerInfo(
                PlayState.LOADING,
                PlayerInfoData(0L, 0L, 0, content.title, true, true, 0f, 0f, 0L, 0L, 0f)
            )
        val res = controller.getPlayerUiData(
            content,
            playerInfoNonNull,
            fragmentBtnState,
            isPlaying,
            isShowNewYearAnimation,
            isCastApiAvailable,
            isRouteReady,
            timerData,
            speed,
            isCastingPlaying,
            castingPlayingName,
            onChangeCatalogState,
            onClickSleepTimer,
            onClickSpeed,
            onBackClicked,
            onHideWidgetClick,
            onWidgetClick,
        )
        return res
    }
}
