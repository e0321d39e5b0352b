/*
 * Describes how the user asked the sleep timer to start: after a chosen duration, or when the
 * current chapter finishes.
 */
package ru.telvolin.books.player.entity

sealed class StartTimerEvent {
    class AfterTime(
        val time: AvailableTimerTime,
    ) : StartTimerEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AfterTime) return false

            // Two AfterTime events are equal when their AvailableTimerTime values are equal.
            if (time != other.time) return false

            return true
        }

        override fun hashCode(): Int {
            return time.hashCode()
        }

        override fun toString(): String {
            return "AfterTime(time=$time)"
        }
    }

    /**
     * A singleton, because finishing on the chapter end carries no data.
     */
    object OnChapterFinish : StartTimerEvent()
}
