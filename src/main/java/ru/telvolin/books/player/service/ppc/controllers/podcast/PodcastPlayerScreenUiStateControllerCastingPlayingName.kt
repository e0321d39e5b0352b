/*
 * Finds the name of the selected media route that is not the default route.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import androidx.mediarouter.media.MediaRouter

/**
 * Get name of playing device with [androidx.mediarouter.media.MediaRouter]
 */
internal suspend fun castingPlayingName(castingState: List<MediaRouter.RouteInfo>): String {
    // The default route is skipped, so if only the default route is selected, nothing matches.
    val mediaRouteInfo = castingState.firstOrNull { it.isSelected && !it.isDefault }
    // With no match or an empty list, the result is an empty string.
    val deviceName = mediaRouteInfo?.name ?: ""
    return deviceName
}
