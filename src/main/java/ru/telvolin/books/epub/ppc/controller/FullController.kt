/*
 * Feeds full-content availability into fullEventProvider from two collectors launched in the
 * shared reader scope. One asks contentAccessManager again on each login-flow emission. The other
 * maps each access-change update to its full-availability flag. Each runs while its flow is active
 * and the scope is not cancelled.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.ContentAccessManager
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.epub.ppc.provider.FullEventProvider
import ru.telvolin.books.epub.ppc.provider.LoginObserveProvider
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope

class FullController(
    private val content: MediaContentWithAuthors,
    private val coroutineScope: EpubCoroutineScope,
    private val fullEventProvider: FullEventProvider,
    private val loginObserveProvider: LoginObserveProvider,
    private val contentAccessManager: ContentAccessManager
) : Controller {

    override fun create(startSessionTime: Long) {
        coroutineScope.launch {
            // Every login change re-checks whether the full content is available
            loginObserveProvider.flow.collect { _ ->
                fullEventProvider.emit(contentAccessManager.isFullAvailable(content))
            }
        }

        // This collector is independent of the login one and uses the access type that the flow
        // delivers instead of querying the manager again; its emissions may interleave with the
        // login collector's.
        coroutineScope.launch {
            contentAccessManager.observeContentAccessChanges(content = content).collect { contentAccessType ->
                fullEventProvider.emit(contentAccessType.isFullAvailable())
            }
        }
    }
}
