/*
 * Watches MediaRouter for cast-capable devices and forwards each updated device list to the event
 * provider. create gets the router on the main thread and builds a selector for live audio and
 * remote playback. It then wraps a router callback in a callbackFlow: each provider change reads
 * the first route of every provider on the main thread and sends that list. The flow is collected
 * until the calling coroutine is cancelled, and then the callback is removed on the main thread.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import android.content.Context
import androidx.mediarouter.media.MediaControlIntent
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import ru.telvolin.books.player.service.ppc.controllers.PlayerController
import ru.telvolin.books.player.service.ppc.providers.CastingAvailableDevicesEventProvider

class CastingAvailableDevicesController(
    private val context: Context,
    private val castingAvailableDevicesEventProvider: CastingAvailableDevicesEventProvider,
) : PlayerController {

    /**
     * Suspends until cancelled, because nothing in the shown code closes the flow, so collect
     * never returns on its own.
     */
    override suspend fun create() {
        val mediaRouter = withContext(Dispatchers.Main) {
            MediaRouter.getInstance(context)
        }

        val routeSelector = MediaRouteSelector.Builder()
            .addControlCategory(MediaControlIntent.CATEGORY_LIVE_AUDIO)
            .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)
            .build()

        coroutineScope {
            launch {
                callbackFlow<List<MediaRouter.RouteInfo>> {
                    val callback = object : MediaRouter.Callback() {
                        override fun onProviderChanged(router: MediaRouter, provider: MediaRouter.ProviderInfo) {
                            super.onProviderChanged(router, provider)
                            launch {
                                // First route of each provider, read on the main thread
                                val routes = withContext(Dispatchers.Main) {
                                    router.providers.map { it.routes.firstOrNull() }
                                }
                                val filteredRoutes = routes.filterNotNull()
                                // trySend does not suspend; it drops the list if the channel
                                // buffer is full or already closed.
                                trySend(filteredRoutes)
                            }
                        }
                    }
                    withContext(Dispatchers.Main) {
                        mediaRouter.addCallback(
                            routeSelector,
                            callback,
                            MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN
                        )
                    }
                    awaitClose {
                        // NonCancellable lets the removal run even though the producer scope is
                        // already being cancelled when the awaitClose block runs.
                        launch(NonCancellable) {
                            withContext(Dispatchers.Main) {
                                mediaRouter.removeCallback(callback)
                            }
                        }
                    }
                }.collect(castingAvailableDevicesEventProvider::emit)
            }
        }
    }
}
