/*
 * Read side delivering CurtainPodcastApi values to collectors as a Flow.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.podcasts.parent.sheet.CurtainPodcastApi

interface CurtainCommandsObserveProvider {
    val state: Flow<CurtainPodcastApi>
}
