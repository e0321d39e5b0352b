/*
 * UI state for the playback speed picker. It holds the selected speed and its callbacks, and
 * equality depends only on the selected speed.
 */
package ru.telvolin.books.player.entity

import ru.telvolin.books.entity.pojo.PlayerSpeed

class SpeedUiData(
    val currentSpeed: PlayerSpeed,
    val onSpeedSelected: (PlayerSpeed) -> Unit,
    val onCloseClick: () -> Unit,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != SpeedUiData::class.java) return false

        other as SpeedUiData

        // The speed is compared by reference with !==, not with equals. The two lambdas are not
        // compared at all.
        if (currentSpeed !== other.currentSpeed) return false

        return true
    }

    override fun hashCode(): Int {
        return currentSpeed.hashCode()
    }

    override fun toString(): String {
        return "SpeedUiData(currentSpeed=$currentSpeed, onSpeedSelected=$onSpeedSelected, onCloseClick=$onCloseClick)"
    }
}
