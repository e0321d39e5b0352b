/*
 * Action that closes the bottom sheet and then selects the held media route through
 * RouteInfo.select.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import androidx.mediarouter.media.MediaRouter

internal class SelectRouteAction(
    private val controller: BottomSheetStateController,
    private val route: MediaRouter.RouteInfo,
) : () -> Unit {
    override operator fun invoke() {
        controller.closeBottomSheet()
        route.select()
    }
}
