/*
 * Publishes to FullEventProvider whether full access to one content item is available, using two
 * concurrent collectors inside create. One collector rechecks ContentAccessManager.isFullAvailable
 * whenever the login state emits. The other forwards isFullAvailable() from each content access
 * change. create suspends until both collectors finish or the caller's scope is cancelled.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.ContentAccessManager
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.reader.service.ppc.providers.FullEventProvider
import ru.telvolin.books.reader.service.ppc.providers.LoginObserveProvider

internal class FullController(
    private val content: MediaContentWithAuthors,
    private val contentAccessManager: ContentAccessManager,
    private val fullActionProvider: FullEventProvider,
    private val loginObserveProvider: LoginObserveProvider,
) : ComicsController {
    override suspend fun create() {
        coroutineScope {
            launch {
                loginObserveProvider.state.collect {
                    // The login value itself is ignored; each emission only triggers a fresh
                    // availability check.
                    val isFullAvailable = contentAccessManager.isFullAvailable(content)
                    fullActionProvider.emit(isFullAvailable)
                }
            }
            launch {
                contentAccessManager
                    .observeContentAccessChanges(content)
                    .collect { state ->
                        fullActionProvider.emit(state.isFullAvailable())
                    }
            }
        }
    }
}
