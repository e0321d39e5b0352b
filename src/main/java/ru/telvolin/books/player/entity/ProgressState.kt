package ru.telvolin.books.player.entity

import androidx.annotation.FloatRange

sealed class ProgressState {

    data class Download(
        val onClick: () -> Unit,
    ) : ProgressState() {
        // Any two Download states are equal regardless of the callback
        override fun equals(other: Any?): Boolean {
            return this === other || other is Download
        }

        /**
         * Shares its constant with NotDownload. The two only collide in hashing; equals still
         * tells them apart by type.
         */
        override fun hashCode(): Int = -869264266
    }

    data class InProgress(
        @FloatRange(from = 0.0, to = 1.0)
        val progress: Float,
        val onClick: () -> Unit,
    ) : ProgressState() {
        // Only the progress value takes part in equality
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as InProgress

            // Progress is meant to stay within 0..1. A changed value makes the state unequal, even
            // when the callback stays the same.
            return progress == other.progress
        }

        override fun hashCode(): Int = progress.hashCode()
    }

    data class NotDownload(
        val onClick: () -> Unit,
    ) : ProgressState() {
        // Any two NotDownload states are equal regardless of the callback
        override fun equals(other: Any?): Boolean {
            return this === other || other is NotDownload
        }

        override fun hashCode(): Int = -869264266
    }
}
