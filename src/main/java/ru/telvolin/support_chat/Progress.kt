package ru.telvolin.support_chat

/**
 * Progress of a file's upload or download in percent, 0..100; FAILED (-1) marks a transfer that
 * stopped with an error.
 */
data class Progress(val value: Int) {
    val progress: Int get() = value

    companion object {
        val INITIAL = Progress(0)
        val EMPTY = Progress(0)
        val COMPLETED = Progress(100)
        val FAILED = Progress(-1)

        /** Files that come from the server are already transferred. */
        val DEFAULT_PROGRESS = COMPLETED

        /** Percent of [total] that [done] bytes are; 0 when the total is unknown. */
        fun progress(done: Long, total: Long): Int =
            if (total <= 0) 0 else (done * 100 / total).toInt().coerceIn(0, 100)

        /** A stored percent as progress; out-of-range values become FAILED. */
        fun normalize(value: Int?): Progress = when {
            value == null -> EMPTY
            value in 0..100 -> Progress(value)
            else -> FAILED
        }

        fun isCompleted(progress: Progress?): Boolean = progress?.value == COMPLETED.value
    }
}
