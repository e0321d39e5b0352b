/*
 * Marks an item as unchanged, added, edited or removed.
 */
package ru.telvolin.books.entity.pojo.book

public enum class ModificationState {
    NONE, ADDED, EDITED, REMOVED
}
