/*
 * Write side for CurtainPodcastApi values; emit may suspend.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import ru.telvolin.books.podcasts.parent.sheet.CurtainPodcastApi

interface CurtainCommandsEventProvider {
    suspend fun emit(data: CurtainPodcastApi)
}
