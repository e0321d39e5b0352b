/*
 * Logs to the remote logger when the podcast episode list stays in the Loading state for twelve
 * seconds, adding the content id and a timestamp to the message. create launches one collector
 * inside coroutineScope, so it suspends until that collector ends.
 */
package ru.telvolin.books.podcasts.parent.ppc.controllers

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.telvolin.books.logger.BugNonFatalException
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.podcasts.commonppc.MainPodcastsController
import ru.telvolin.books.podcasts.parent.ppc.providers.ContentObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastEpisodeListObserveProducer
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsEpisodeListState

@StabilityInferred(parameters = 0)
class LogController(
    private val remoteLogger: RemoteLogger,
    private val podcastEpisodeListObserveProducer: PodcastEpisodeListObserveProducer,
    private val initContentObserveProvider: ContentObserveProvider
) : MainPodcastsController {


    override suspend fun create() {
        coroutineScope {
            launch {
                // collectLatest cancels the pending delay whenever a new state arrives, so a log
                // is written only if that Loading state is still the latest after the full 12000
                // ms; for example, any new state 5 s after Loading cancels it, and a new Loading
                // state restarts the wait.
                podcastEpisodeListObserveProducer.state.collectLatest {
                    if (it !is PodcastsEpisodeListState.Loading) return@collectLatest
                    delay(12000)
                    val timeStamp = System.currentTimeMillis()
                    remoteLogger.log(
                        "Podcast List is too long loading\ncontentId: ${initContentObserveProvider.state.first().contentId}\ntimeStamp: $timeStamp"
                    ) { message ->
                        BugNonFatalException(message, bug = "STROKI-34108")
                    }
                }
            }

        }


    }
}
