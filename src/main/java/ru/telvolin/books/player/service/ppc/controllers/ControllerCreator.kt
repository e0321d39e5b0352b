/*
 * Starts player controllers in the player coroutine scope. Base controllers are resolved once and
 * created concurrently, while content controllers are resolved from the provider again and created
 * concurrently each time the class of the observed command's content type changes.
 */
package ru.telvolin.books.player.service.ppc.controllers

import dagger.Lazy
import javax.inject.Provider
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.telvolin.books.core.utils.mapToUnit
import ru.telvolin.books.logger.Logger
import ru.telvolin.books.player.service.ppc.providers.AudioDataCommandObserveProvider
import ru.telvolin.books.player.utils.PlayerCoroutineScope

class ControllerCreator(
    private val scope: PlayerCoroutineScope,
    private val baseControllers: Lazy<List<@JvmSuppressWildcards PlayerController>>,
    private val controllers: Provider<List<@JvmSuppressWildcards PlayerController>>,
    private val audioDataCommandObserveProvider: AudioDataCommandObserveProvider,
) {

    fun create() {
        // Recreate content controllers each time the content type of the start command changes
        scope.launch {
            // Equality is by the class of contentType, so values of one class count as unchanged,
            // and a null command or content maps to null.
            audioDataCommandObserveProvider.state
                .distinctUntilChanged { old, new ->
                    old?.content?.contentType?.let { it::class } == new?.content?.contentType?.let { it::class }
                }
                .mapToUnit()
                .collectLatest {
                    // collectLatest cancels this block, with any unfinished create calls, when the
                    // next change arrives, and coroutineScope keeps it waiting for all of them.
                    coroutineScope {
                        controllers.get().map {
                            Logger.debug(tag = "PLAYER_DI", msg = "$it")
                            async { it.create() }
                        }.awaitAll()
                    }
                }
        }

        // Not ordered against the collector above.
        scope.launch {
            baseControllers.get().map {
                Logger.debug(tag = "PLAYER_DI", msg = "$it")
                async { it.create() }
            }.awaitAll()
        }
    }
}
