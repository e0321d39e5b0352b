/*
 * Immutable UI state for the sleep timer. It is either running (Enabled, with the seconds left) or
 * idle (Disabled, with the seconds until the chapter ends). Each variant carries its click
 * callbacks. Equality and hash use only the numeric field, so two states with the same seconds
 * count as equal even when their lambdas differ.
 */
package ru.telvolin.books.player.entity

/**
 * onCancelClick is open so each subclass can declare it as its own property and pass the same
 * value up to this constructor.
 */
sealed class SleepTimerUiData(
    open val onCancelClick: () -> Unit,
) {
    class Enabled(
        val timeToEndInSec: Long,
        val onStopClick: () -> Unit,
        override val onCancelClick: () -> Unit,
    ) : SleepTimerUiData(
        onCancelClick = onCancelClick
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The exact runtime class must match, so a Disabled never equals an Enabled even with
            // the same number.
            if (other?.javaClass != Enabled::class.java) return false

            other as Enabled

            // Only the countdown is compared, and the callbacks are ignored. In the same way,
            // hashCode below hashes only timeToEndInSec.
            if (timeToEndInSec != other.timeToEndInSec) return false

            return true
        }

        override fun hashCode(): Int {
            return timeToEndInSec.hashCode()
        }

        override fun toString(): String {
            return "Enabled(timeToEndInSec=$timeToEndInSec, onStopClick=$onStopClick, onCancelClick=$onCancelClick)"
        }
    }

    class Disabled(
        val timeToChapterEndInSec: Long,
        val onStartClick: (StartTimerEvent) -> Unit,
        override val onCancelClick: () -> Unit,
    ) : SleepTimerUiData(
        onCancelClick = onCancelClick
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != Disabled::class.java) return false

            other as Disabled

            // As in Enabled, only the seconds to chapter end decide equality. The start and cancel
            // lambdas play no part.
            if (timeToChapterEndInSec != other.timeToChapterEndInSec) return false

            return true
        }

        override fun hashCode(): Int {
            return timeToChapterEndInSec.hashCode()
        }

        override fun toString(): String {
            return "Disabled(timeToChapterEndInSec=$timeToChapterEndInSec, onStartClick=$onStartClick, onCancelClick=$onCancelClick)"
        }
    }

    /**
     * This is a concrete member that returns false for both variants.
     */
    fun isPlaceholder(): Boolean = false
}
