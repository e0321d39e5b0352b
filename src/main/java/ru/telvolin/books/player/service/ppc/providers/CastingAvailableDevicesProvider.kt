/*
 * Keeps the current list of MediaRouter cast routes in a StateFlow, so collectors of state get the
 * latest list first.
 */
package ru.telvolin.books.player.service.ppc.providers

import androidx.mediarouter.media.MediaRouter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CastingAvailableDevicesProvider :
    CastingAvailableDevicesObserveProvider,
    CastingAvailableDevicesEventProvider {

    /**
     * The flow starts empty and holds a non-null list, so state never emits null. A list equal to
     * the current one is not re-emitted.
     */
    private val privateState = MutableStateFlow(
        value = emptyList<MediaRouter.RouteInfo>()
    )

    override val state: StateFlow<List<MediaRouter.RouteInfo>?> =
        privateState.asStateFlow()

    override suspend fun emit(state: List<MediaRouter.RouteInfo>) {
        return privateState.emit(state)
    }
}
