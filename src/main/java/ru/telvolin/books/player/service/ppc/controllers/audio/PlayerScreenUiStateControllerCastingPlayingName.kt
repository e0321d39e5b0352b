/*
 * Gives the name of the first selected, non-default media route, or an empty string when none
 * matches.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import androidx.mediarouter.media.MediaRouter

internal fun castingPlayingName(castingState: List<MediaRouter.RouteInfo>): String {
    // выбранный девайс, отбросим дефолтный
    return castingState.firstOrNull { it.isSelected && !it.isDefault }?.name ?: ""
}
