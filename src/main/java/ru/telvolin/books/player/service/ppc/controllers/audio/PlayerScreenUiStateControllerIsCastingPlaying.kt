package ru.telvolin.books.player.service.ppc.controllers.audio

import androidx.mediarouter.media.MediaRouter

/**
 * Looks only at the first selected route. If that route is default, this returns false.
 */
internal fun isCastingPlaying(castingState: List<MediaRouter.RouteInfo>): Boolean {
    // выбранное устройство, не дефолтное, есть значит играется на кастинговом устройстве
    return castingState.firstOrNull { it.isSelected }?.isDefault?.not() ?: false
}
