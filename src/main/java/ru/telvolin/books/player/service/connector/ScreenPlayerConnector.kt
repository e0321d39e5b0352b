/*
 * Contract through which a player screen reads playback state and sends user actions back. Every
 * state except externalState is a StateFlow, so a collector gets the current value at once.
 * externalState is a plain Flow, which promises no initial or replayed value. Screen state is
 * written through setScreenState and read back through screenState, and the contract also inherits
 * the podcast action sheet API.
 */
package ru.telvolin.books.player.service.connector

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.bottomsheets.podcast.PodcastActionsBottomSheetData
import ru.telvolin.books.core.utils.bottomsheetapi.PodcastActionSheetApi
import ru.telvolin.books.entity.pojo.player.PlayerExternalCommand
import ru.telvolin.books.entity.pojo.player.PlayerExternalState
import ru.telvolin.books.player.entity.ChaptersUiData
import ru.telvolin.books.player.entity.PlayerUiData
import ru.telvolin.books.player.service.ppc.producers.DialogStateData
import ru.telvolin.books.player.service.ppc.producers.PlayerBottomSheetUiState
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenState

interface ScreenPlayerConnector: PodcastActionSheetApi {

    fun setScreenState(state: PlayerScreenState)

    val screenState: StateFlow<PlayerScreenState>

    val uiState: StateFlow<PlayerUiData>
    val chaptersData: StateFlow<ChaptersUiData>

    val bottomSheetState: StateFlow<PlayerBottomSheetUiState>
    val dialogState: StateFlow<DialogStateData>

    val externalState: Flow<PlayerExternalState>

    val actionsBottomSheetState: StateFlow<BottomSheetState<PodcastActionsBottomSheetData>>

    fun closeBottomSheet()
    fun closeActionsSheet()
    fun sendCommand(command: PlayerExternalCommand)
    fun loadPodcastEpisodesNextPage()
}
