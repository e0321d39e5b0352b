/*
 * Builds and keeps applying the button set for an audio fragment from three observed states: the
 * audio content, the full-access flag and the login flag. combine emits only after every source
 * has produced a value, and it emits again when any of them changes. flatMapLatest replaces the
 * previous choice on each change. collect suspends until the calling coroutine is cancelled.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import ru.telvolin.books.player.entity.ContentData

internal suspend fun ReadServiceController.collectCreate() {
    // Only ContentData.Audio states pass the filter. The login flag goes into second and the full
    // flag into third, which the checks below read.
    combine(
        flow = audioDataObserveProvider.state.filterIsInstance<ContentData.Audio>(),
        fullObserveProvider.state,
        loginObserveProvider.state,
    ) { audioState, isFull, isAuthorized ->
        Quad(
            current = audioState,
            second = isAuthorized,
            third = isFull,
            fourth = null,
        )
    }
        .flatMapLatest { (audioState, second, third, fourth) ->
            when {
                // When the user is not logged in, the end-dialog action opens login with the PPC
                // scenario.
                !second -> flowOf(
                    fragmentData.mapAudio(
                        onAcceptClick = this@collectCreate::onPersonalTracksOpen,
                        mainButtonClick = onMainButtonClick,
                        showFragmentEndDialog = {
                            goToLogin(
                                audioBook = audioData,
                                scenario = Constants.PPC
                            )
                        }
                    )
                )

                // When the user is logged in but the full flag is false, the end-dialog action
                // opens the shop instead.
                !third -> flowOf(
                    fragmentData.mapAudio(
                        onAcceptClick = this@collectCreate::onPersonalTracksOpen,
                        mainButtonClick = onMainButtonClick,
                        showFragmentEndDialog = ::goToShop
                    ),
                )

                else -> flowOf(fragmentData.mainButton)
            }
        }
        .collect { mapButtonsCallBack(it) }
}
