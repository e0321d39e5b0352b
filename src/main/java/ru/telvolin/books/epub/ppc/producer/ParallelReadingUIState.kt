/*
 * Models the dialog as either HIDDEN or VISIBLE with its data.
 */
package ru.telvolin.books.epub.ppc.producer

import ru.telvolin.books.parallel.reading.ParallelReadingDialogData

sealed class ParallelReadingUIState {
    object HIDDEN : ParallelReadingUIState()

    class VISIBLE(val data: ParallelReadingDialogData) : ParallelReadingUIState() {
        /**
         * Equality depends on data alone, so a state flow ignores a VISIBLE emit whose data equals
         * the current value's data.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VISIBLE) return false
            return data == other.data
        }

        override fun hashCode(): Int = data.hashCode()

        override fun toString(): String = "VISIBLE(data=$data)"
    }
}
