package ru.telvolin.support_chat

/**
 * Progress of a file's upload or download in percent, 0..100; FAILED (-1) marks a transfer that
 * stopped with an error.
 */
data class ProgressUtils(val value: Int) {
    val progress: Int get() = value

    companion object {
        val INITIAL = ProgressUtils(0)
        val EMPTY = ProgressUtils(0)
        val COMPLETED = ProgressUtils(100)
        val FAILED = ProgressUtils(-1)

        /** Files that come from the server are already transferred. */
        val DEFAULT_PROGRESS = COMPLETED

        /** Percent of [total] that [done] bytes are; 0 when the total is unknown. */
        fun progress(done: Long, total: Long): Int =
            if (total <= 0) 0 else (done * 100 / total).toInt().coerceIn(0, 100)

        /** A stored percent as progress; out-of-range values become FAILED. */
        fun normalize(value: Int?): ProgressUtils = when {
            value == null -> EMPTY
            value in 0..100 -> ProgressUtils(value)
            else -> FAILED
        }

        fun isCompleted(progress: ProgressUtils?): Boolean = progress?.value == COMPLETED.value
    }
}

typealias Progress = ProgressUtils

typealias LoadProgress = ProgressUtils

typealias LoadingProgress = ProgressUtils
