/*
 * Suspend check that reads RouteInfo.isDefault each time it is called, so it reports whether the
 * held route is the default one.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import androidx.mediarouter.media.MediaRouter
import kotlinx.coroutines.CoroutineScope

internal class IsDefaultRouteCheck(
    private val route: MediaRouter.RouteInfo,
) {
    suspend operator fun invoke(scope: CoroutineScope): Boolean = route.isDefault
}
