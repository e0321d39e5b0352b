package ru.telvolin.books.core.utils

/**
 * Состояние управления темной темой
 */
enum class DarkModeState {
    /**
     * Ordinal values follow declaration order, so reordering changes ordinal and compareTo
     * results.
     */
    ENABLED,
    DISABLED,
    SYSTEM
}
