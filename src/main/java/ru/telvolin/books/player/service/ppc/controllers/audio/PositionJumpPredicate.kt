/*
 * Two-argument predicate over a pair of PlayInfo values, old then new, that reports whether the
 * playback position moved by more than 5.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlin.math.abs
import ru.telvolin.books.player.service.player.PlayerCallback

/**
 * Проверяет, если ли скачок по времени.
 */
internal object PositionJumpPredicate : (PlayerCallback.PlayInfo, PlayerCallback.PlayInfo) -> Boolean {
    override fun invoke(
        old: PlayerCallback.PlayInfo,
        new: PlayerCallback.PlayInfo
    ): Boolean {
        // The difference is taken as an absolute value, so backward jumps count too: old 10 and
        // new 16 give 6, which is true; new 15 gives 5, which is false.
        return abs(new.info.positionInSec - old.info.positionInSec) > 5
    }
}
