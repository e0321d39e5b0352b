package ru.telvolin.books.octopus.entity.request.enum_

/**
 * Типы сортировки заметок
 */
enum class NotesSortOrderKmm {
    /**
     * Without an id, renaming or reordering changes name() or ordinal.
     */
    UPDATED,
    NAME,
    COUNT
}
