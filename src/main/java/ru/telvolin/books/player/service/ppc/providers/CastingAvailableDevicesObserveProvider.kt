package ru.telvolin.books.player.service.ppc.providers

import androidx.mediarouter.media.MediaRouter
import kotlinx.coroutines.flow.Flow

/**
 * Nullable type, but the store starts with an empty list and never holds null.
 */
interface CastingAvailableDevicesObserveProvider {

    /**
     * Наблюдатель за данными о доступности to cast activity
     */
    val state: Flow<List<MediaRouter.RouteInfo>?>
}
