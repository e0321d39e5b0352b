/*
 * Runs MainPodcastsController instances in PodcastsCoroutineScope through two independent
 * coroutines. One creates the base controllers concurrently and awaits them all. The other watches
 * the content state and, on each new content type class, creates a fresh set of controllers and
 * cancels any set still starting.
 */
package ru.telvolin.books.podcasts.commonppc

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
import ru.telvolin.books.podcasts.parent.ppc.providers.ContentObserveProvider
import ru.telvolin.books.podcasts.parent.ui.utils.PodcastsCoroutineScope

/**
 * Starts the base controllers once and restarts the additional controllers
 * each time the content type changes.
 */
class PodcastControllerCreator(
    private val scope: PodcastsCoroutineScope,
    private val contentData: ContentObserveProvider,
    private val baseControllers: Lazy<List<MainPodcastsController>>,
    private val controllers: Provider<List<MainPodcastsController>>
) {

    fun create() {
        scope.launch {
            // Each create runs in its own async child. awaitAll rethrows the first failure, which
            // cancels the other children.
            baseControllers.get().map {
                Logger.debug("PODCASTS_BASE_DI", it.toString())
                async { it.create() }
            }.awaitAll()
        }
        scope.launch {
            contentData.state
                // Emit only when the class of the content type changes
                .distinctUntilChanged { old, data ->
                    old.contentType::class.java == data.contentType::class.java
                }
                .mapToUnit()
                .collectLatest {
                    // When collectLatest cancels this block on a new change, every pending create
                    // is cancelled with it.
                    coroutineScope {
                        // The Provider is queried again on each change instead of reusing the
                        // earlier list.
                        controllers.get().map { additionalController ->
                            Logger.debug("PODCASTS_ADDITIONAL_DI", additionalController.toString())
                            async { additionalController.create() }
                        }.awaitAll()
                    }
                }
        }
    }
}
