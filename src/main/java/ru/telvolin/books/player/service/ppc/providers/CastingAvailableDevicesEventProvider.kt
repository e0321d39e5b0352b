/*
 * Write side for publishing the list of available cast routes.
 */
package ru.telvolin.books.player.service.ppc.providers

import androidx.mediarouter.media.MediaRouter

interface CastingAvailableDevicesEventProvider {
    suspend fun emit(state: List<MediaRouter.RouteInfo>)
}
