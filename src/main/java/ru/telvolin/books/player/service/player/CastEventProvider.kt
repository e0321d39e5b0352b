package ru.telvolin.books.player.service.player

import androidx.media3.common.Player
import kotlinx.coroutines.flow.Flow

/**
 * Конструктор плеера, используем только для сервиса.
 */
interface CastEventProvider {

    /**
     * Сообщить сервису, что надо сконструировать плеер
     */
    val playerCast: Flow<Unit>

    /**
     * Сервис конструирует player: [ExoPlayer] or [CastPlayer].
     */
    fun setPlayerForService(setPlayer: (Player) -> Unit)
}
