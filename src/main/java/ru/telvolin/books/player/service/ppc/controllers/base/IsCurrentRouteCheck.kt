/*
 * Suspend check that reads RouteInfo.isSelected each time it is called, so it reports whether the
 * held route is selected at that moment.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import androidx.mediarouter.media.MediaRouter
import kotlinx.coroutines.CoroutineScope

internal class IsCurrentRouteCheck(
    private val route: MediaRouter.RouteInfo,
) {
    suspend operator fun invoke(scope: CoroutineScope): Boolean = route.isSelected
}
