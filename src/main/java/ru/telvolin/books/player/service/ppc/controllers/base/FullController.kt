/*
 * Watches the login state and the currently loaded audio content, and forwards whether the full
 * version is available to fullEventProvider. create() runs two collectors concurrently inside one
 * coroutineScope. Both collectors push booleans into the same provider, so their events may
 * interleave.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.ContentAccessManager
import ru.telvolin.books.player.entity.ContentData
import ru.telvolin.books.player.service.ppc.controllers.PlayerController
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider
import ru.telvolin.books.player.service.ppc.providers.FullEventProvider
import ru.telvolin.books.player.service.ppc.providers.LoginObserveProvider

/**
 * Отслеживает изменения доступности полной версии
 */
class FullController(
    private val loginObserveProvider: LoginObserveProvider,
    private val audioDataObserveProvider: AudioDataObserveProvider,
    private val contentAccessManager: ContentAccessManager,
    private val fullEventProvider: FullEventProvider
) : PlayerController {

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun create() {
        // coroutineScope keeps create() suspended while either child runs, and a failure in one
        // child cancels the other.
        coroutineScope {
            launch {
                // Each new login value cancels the running inner collection and starts a new one
                // over audio state, so availability is re-evaluated under the latest login; the
                // login value itself is ignored.
                loginObserveProvider.state.transformLatest {
                    // Content that is not AudioData is filtered out, so nothing is emitted for
                    // other ContentData kinds.
                    emitAll(
                        audioDataObserveProvider.state
                            .filterIsInstance<ContentData.AudioData>()
                            .map { contentAccessManager.isFullAvailable(it.content) }
                    )
                }.collect {
                    /**
                     * изменения авторизации
                     */
                    fullEventProvider.emit(it)
                }
            }
            launch {
                // Switching to another audio item cancels the previous access subscription, so
                // only the current item's access changes reach the provider.
                audioDataObserveProvider.state
                    .filterIsInstance<ContentData.AudioData>()
                    .transformLatest { audioData ->
                        emitAll(
                            contentAccessManager.observeContentAccessChanges(audioData.content)
                                .map { access -> access.isFullAvailable() }
                        )
                    }
                    .collect {
                        /**
                         * изменения доступа к произведению
                         */
                        fullEventProvider.emit(it)
                    }
            }
        }
    }
}
